/*
 * A game download button: a progress bar under a text label, plus a video icon. The label shows
 * the game's state, read from DownloadTaskManager2's stored task record and FileDownloader's
 * status for that task's URL and path. updateUI redraws the label on attach and on each
 * DownStatusChangeEvent that matches the game's id. While attached, the button is registered on
 * the default EventBus; network events resume a failed or paused task or pause a running one.
 * Every handler returns early while no game is set, so setGameBean must come first.
 */
package com.pelnefen.sandbox.download.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.download.DownloadTaskManager2;
import com.pelnefen.sandbox.download.LetoAppDownloadManager;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.events.DownStatusChangeEvent;
import com.pelnefen.sandbox.download.listener.DownloadListenerAdapter;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.bean.NetConnectEvent;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.trace.LetoTrace;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class GameDownloadProgessButton extends FrameLayout {

    private final static String TAG = GameDownloadProgessButton.class.getSimpleName();

    /**
     * Task record last looked up for the game. updateUI and onNetConnectEvent refresh it, and
     * onDetachedFromWindow uses it to swap the task's listener.
     */
    private TasksManagerModel tasksManagerModel;
    private GameModel gameBean;

    public ProgressBar pbDownload;
    public TextView tvDownloadTip;

    public int mButtonBackgroundRes;
    /**
     * Label colour for the enabled state; a value of 0 makes updateUI fall back to the white
     * colour resource.
     */
    public int mTextColor;

    /**
     * setGameBean and network resumes pass this listener to LetoAppDownloadManager.start, using
     * whatever is set at that moment.
     */
    public FileDownloadListener _downloadListener;
    /**
     * When false, updateUI greys the label and disables the bar; a change is only seen at the next
     * updateUI.
     */
    public boolean isEnable = true;

    public ImageView videoIcon;
    private Context mContext;

    public GameDownloadProgessButton(Context context) {
        super(context);
        mContext = context;
        initUI();
    }

    public GameDownloadProgessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI();
    }

    public GameDownloadProgessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initUI();
    }

    /**
     * Inflates with attach set to true, so the views found below are children of this button.
     */
    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.leto_game_download_layout_progress_button, this, true);
        pbDownload = (ProgressBar) findViewById(R.id.pb_download);
        tvDownloadTip = (TextView) findViewById(R.id.tv_download_tip);
        mTextColor = getResources().getColor(R.color.leto_white);

        videoIcon = (ImageView) findViewById(R.id.video_icon);
    }

    /**
     * The event argument is never read; each call rebuilds the label from current state. Checks
     * run in order: installed app, no task record, stored status 8, then the downloader status.
     */
    private void updateUI(DownStatusChangeEvent downStatusChangeEvent) {
        if (gameBean == null) {
            return;
        }
        if (isEnable) {
            pbDownload.setEnabled(true);
            // Enabled state fills the bar to 100. updateUI never sets any other bar value;
            // percentages appear only in the label.
            pbDownload.setProgress(100);
            if (mTextColor != 0) {
                tvDownloadTip.setTextColor(mTextColor);
            } else {
                tvDownloadTip.setTextColor(getResources().getColor(R.color.leto_white));
            }
        } else {
            tvDownloadTip.setTextColor(getResources().getColor(R.color.leto_text_lowgray));
            pbDownload.setEnabled(false);
        }

        //检查游戏是否已经安装
        if (LetoComponent.supportApkGame() && LetoComponent.installedApkGame(getContext().getApplicationContext(), gameBean.getPackagename())) {
            //游戏已经安装 显示打开
            tvDownloadTip.setText("打开");
            return;
        }

        // Task records are looked up by the game id as a string.
        tasksManagerModel = DownloadTaskManager2.getInstance().getTaskModel("" + gameBean.getId());
        if (tasksManagerModel == null) {
            //显示下载
            tvDownloadTip.setText("下载");
            return;
        }

        // Stored status 8 is handled without asking FileDownloader. If the file exists, the record
        // is reset to 0 and saved, so this branch does not run again, and the label reads 安装. If
        // the file is missing, handleMissingFile takes over and the label is left as it was.
        if (tasksManagerModel.getStatus() == 8) {
            if (new File(tasksManagerModel.getPath()).exists()) {
                tasksManagerModel.setStatus(0);
                DownloadTaskManager2.getInstance().updateTask(tasksManagerModel);
                tvDownloadTip.setText("安装");
                return;
            } else {
                DownloadTaskManager2.getInstance().handleMissingFile(tasksManagerModel);
                return;
            }
        }
        // Statuses not listed in the switch leave the previous label unchanged.
        byte status = FileDownloader.getImpl().getStatus(tasksManagerModel.getUrl(), tasksManagerModel.getPath());
        switch (status) {
            case -2:
                //暂停
                tvDownloadTip.setText("暂停");
                break;
            case -1:
                //失败 点击重试
                tvDownloadTip.setText("重试");
                break;
            case 0:
            case 1:
                //等待
                tvDownloadTip.setText("等待");
                break;
            case 2:
            case 3:
            case 6:
                // Shows DownloadTaskManager2's percent for the task id, so 42 becomes "42%". It
                // also restores the enabled colour, even when isEnable is false.
                tvDownloadTip.setText(DownloadTaskManager2.getInstance().getProgress(tasksManagerModel.getId()) + "%");
                if (mTextColor != 0) {
                    tvDownloadTip.setTextColor(mTextColor);
                } else {
                    tvDownloadTip.setTextColor(getResources().getColor(R.color.leto_white));
                }
                break;
            // Same install check as the -3 case, but an installed game reads 打开 rather than 启动.
            case 4:
                if (LetoComponent.supportApkGame() && LetoComponent.installedApkGame(getContext().getApplicationContext(), gameBean.getPackagename())) {
                    //游戏已经安装 显示打开
                    tvDownloadTip.setText("打开");
                } else {
                    //游戏下载完成 显示安装
                    tvDownloadTip.setText("安装");
                }
                break;
            case 5:
                //重试
                tvDownloadTip.setText("重试");
                break;
            case -3:
                if (LetoComponent.supportApkGame() && LetoComponent.installedApkGame(getContext().getApplicationContext(), gameBean.getPackagename())) {
                    //游戏已经安装 显示启动
                    tvDownloadTip.setText("启动");
                } else {
                    //游戏下载完成 显示安装
                    tvDownloadTip.setText("安装");
                }

                break;
            case -4:
                tvDownloadTip.setText(DownloadTaskManager2.getInstance().getProgress(tasksManagerModel.getId()) + "%");
                if (mTextColor != 0) {
                    tvDownloadTip.setTextColor(mTextColor);
                } else {
                    tvDownloadTip.setTextColor(getResources().getColor(R.color.leto_white));
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard skips registering when this view is already registered. The following
        // updateUI(null) draws the label at once on attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateUI(null);
        LetoTrace.d(TAG, "EventBus register");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            LetoTrace.d(TAG, "EventBus unregister");
        }
        // Swaps the running task's listener for an adapter built on null, so this detached view
        // stops getting callbacks; the download is not paused.
        if (tasksManagerModel != null) {
            FileDownloader.getImpl().replaceListener(tasksManagerModel.getId(), new DownloadListenerAdapter(null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownFileStatusChange(DownStatusChangeEvent downStatusChangeEvent) {
        if (gameBean == null) {
            return;
        }
        // Events for other games are ignored.
        if (gameBean.getId() == downStatusChangeEvent.id) {
            updateUI(downStatusChangeEvent);
        }

    }

    /**
     * Priority 1 runs this before default-priority subscribers on the same thread mode. Type 1
     * resumes a task whose status is -1 or -2 through LetoAppDownloadManager.start. Any other type
     * pauses a task whose status is 2, 3 or 6.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onNetConnectEvent(NetConnectEvent event) {
        if (gameBean == null) {
            return;
        }
        // Also refreshes the cached record that onDetachedFromWindow uses.
        tasksManagerModel = DownloadTaskManager2.getInstance().getTaskModel("" + gameBean.getId());
        if (tasksManagerModel == null) {
            return;
        }
        byte status = FileDownloader.getImpl().getStatus(tasksManagerModel.getUrl(), tasksManagerModel.getPath());
        if (event.type == 1) {
            if (status == -1 || status == -2) {
                LetoTrace.e("start", "恢复下载：" + tasksManagerModel.getGameName());
                LetoAppDownloadManager.start(gameBean, _downloadListener);
            }
        } else {
            if (status == 3 || status == 6 || status == 2) {
                LetoTrace.e("start", "暂停下载：" + tasksManagerModel.getGameName());
                FileDownloader.getImpl().pause(tasksManagerModel.getId());
            }
        }
    }

    /**
     * Stores the game. If a task record exists, it calls LetoAppDownloadManager.start with the
     * current listener for every status; the switch only changes the log line. The label is not
     * refreshed here, only on attach or on a matching status event.
     */
    public void setGameBean(GameModel item) {
        gameBean = item;
        TasksManagerModel model = DownloadTaskManager2.getInstance().getTaskModel("" + item.getId());
        if (model != null) {
            byte status = FileDownloader.getImpl().getStatus(model.getUrl(), model.getPath());
            switch (status) {
                case 3:
                    LetoTrace.d(TAG, "the status is progress: " + item.getName());
                    LetoAppDownloadManager.start(item, _downloadListener);
                    break;
                case -2:
                    LetoTrace.d(TAG, "the status is pause: " + item.getName());
                    LetoAppDownloadManager.start(item, _downloadListener);
                    break;
                default:
                    LetoAppDownloadManager.start(item, _downloadListener);
                    break;
            }
        }
    }

    public GameModel getGameBean() {
        return gameBean;
    }

    public void setFileDownloadListener(FileDownloadListener downloadListener) {
        _downloadListener = downloadListener;
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        if (pbDownload != null) {
            pbDownload.setProgressDrawable(progressDrawable);
        }
    }

    public void setButtonBg(int buttonBg) {
        mButtonBackgroundRes = buttonBg;
    }

    /**
     * Saving the colour in mTextColor lets updateUI reapply it. Passing 0 sets that colour now,
     * but later refreshes use white.
     */
    public void setTextColor(int color) {
        mTextColor = color;
        tvDownloadTip.setTextColor(mTextColor);
    }

    public void setTextBold() {
        tvDownloadTip.getPaint().setFakeBoldText(true);
    }

    /**
     * Takes effect only at the next updateUI.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setTextSize(int size) {
        tvDownloadTip.setTextSize(size);
    }

    /**
     * While enabled, the next updateUI resets the bar to 100 and overwrites this value.
     */
    public void setProgress(int progress) {
        pbDownload.setProgress(progress);
    }

    public String getText() {
        return tvDownloadTip.getText().toString();
    }

    public void setText(String text) {
        tvDownloadTip.setText(text);
    }

    public void setTipMarginRight(int marginRight) {
        // The cast throws ClassCastException unless the label's params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (LayoutParams) tvDownloadTip.getLayoutParams();
        params.rightMargin =  marginRight;
        tvDownloadTip.setLayoutParams(params);
    }

    public void setVideoIconRes(int resId) {
        videoIcon.setImageResource(resId);
    }

    /**
     * Size and right margin are applied in one setLayoutParams call.
     */
    public void setVideoIconSize(int width, int height, int marginRight) {
        FrameLayout.LayoutParams params = (LayoutParams) videoIcon.getLayoutParams();
        params.width =  width;
        params.height = height;
        params.rightMargin =  marginRight;
        videoIcon.setLayoutParams(params);
    }

    public void setVideoIconMarginRight(int marginRight) {
        FrameLayout.LayoutParams params = (LayoutParams) videoIcon.getLayoutParams();
        params.rightMargin =  marginRight;
        videoIcon.setLayoutParams(params);
    }

    public void setVideoIconVisible(boolean isShow) {
        // GONE hides the icon without keeping its space.
        videoIcon.setVisibility(isShow ? VISIBLE : GONE);
    }
}
