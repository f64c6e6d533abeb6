/*
 * Binds one OtherGame to a list row that shows its name, intro, one-decimal score and rounded
 * icon, and to a progress button that downloads, installs or opens the APK. Each bind builds a
 * GameModel that the button, the download listener and the install callbacks all read.
 * updateButtonState picks the button label from the install state, the file on disk and the
 * FileDownloader status, and reattaches downloadListener to tasks that are still running. When a
 * download completes, the listener reports statistics and calls installApk, whose success callback
 * refreshes the button on the main thread. Clicking the row launches the game through
 * LetoComponent.startApkApp.
 */
package com.pelnefen.sandbox.download.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnefen.sandbox.download.DownloadTaskManager2;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.beans.OtherGame;
import com.pelnefen.sandbox.download.listener.DownloadListenerAdapter;
import com.pelnefen.sandbox.download.view.GameDownloadProgessButton;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.bean.GameExtendInfo;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.event.LetoSandBoxAppEvent;
import com.mgc.leto.game.base.listener.ILetoApkInstallListener;
import com.mgc.leto.game.base.mgc.holder.CommonViewHolder;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.ColorUtil;
import com.mgc.leto.game.base.utils.GlideUtil;
import com.mgc.leto.game.base.utils.MResource;
import com.mgc.leto.game.base.utils.MainHandler;
import com.mgc.leto.game.base.utils.TimeUtil;
import com.mgc.leto.game.base.utils.ToastUtil;
import com.mgc.leto.game.base.widget.ClickGuard;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;


public class OtherGameHolder extends CommonViewHolder<OtherGame> {

    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView scoreView;
    private GameDownloadProgessButton progressButton;
    /**
     * Rebuilt on every onBind, so installApk and the listener callbacks always act on the game
     * bound most recently to this holder.
     */
    public GameModel gameModel;
    /**
     * Assigned only in the click handler, and only while null, from viewType and the 1-based row
     * position (position 3 gives 4); later clicks keep the first value.
     */
    public GameExtendInfo extendInfo;
    public int viewType;
    private static final String logTag = OtherGameHolder.class.getSimpleName();
    /**
     * Filled by updateButtonState; the progress callback looks it up again by game id if it is
     * still null.
     */
    private TasksManagerModel tasksManagerModel;
    public Context context;


    /**
     * Views are looked up once here so onBind can reuse them when the row is recycled.
     */
    public OtherGameHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        context = itemView.getContext();
        progressButton = itemView.findViewById(R.id.leto_open_btn);
        nameView = itemView.findViewById(R.id.leto_tv_game_name);
        descView = itemView.findViewById(R.id.leto_tv_desc);
        iconView = itemView.findViewById(R.id.leto_game_icon);
        scoreView = itemView.findViewById(R.id.leto_tv_score);
    }

    /**
     * Inflates with attachToRoot false so that the parent list, not the inflater, attaches the
     * row.
     */
    public static OtherGameHolder create(Context context, ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.leto_game_detail_list_item_other_game, parent, false);
        return new OtherGameHolder(rootView, viewType);
    }

    @Override
    public void onBind(final OtherGame game, final int position) {
        final Context context = itemView.getContext();
        nameView.setText(game.getGame_name());
        descView.setText(game.getGameIntro());
        // The "0.0" pattern always shows one decimal: a star value of 4 shows as 4.0 and 3.67 as
        // 3.7.
        DecimalFormat df = new DecimalFormat("0.0");
        String score = df.format(game.getGame_star());
        scoreView.setText(score);
        GlideUtil.loadRoundedCorner(context, game.getGame_icon(), iconView, 20);

        gameModel = new GameModel();
        // Parse failures are swallowed, so the model keeps whatever was set before the failing
        // call; a non-numeric classify means the id is never set.
        try {
            gameModel.setName(game.getGame_name());
            gameModel.setPackagename(game.getPackageName());
            gameModel.setPackageurl(game.getApk_url());
            gameModel.setClassify(Integer.parseInt(game.getClassify()));
            gameModel.setId(Integer.parseInt(game.getGame_id()));
        } catch (Throwable e) {

        }

        // Style, listener and model are set on the button before updateButtonState, so restored
        // progress and any reattached task use this row's game.
        progressButton.setProgressDrawable(context.getResources().getDrawable(R.drawable.leto_game_detail_process_button_progressbar_style));
        progressButton.setTextColor(ColorUtil.parseColor("#000000"));
        progressButton.setFileDownloadListener(downloadListener);
        progressButton.setGameBean(gameModel);
        updateButtonState(gameModel);
        itemView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {

                // A game with no APK URL only shows a toast; returning true still counts the click
                // as handled.
                if (TextUtils.isEmpty(game.getApk_url())) {
                    ToastUtil.s(context, MResource.getIdByName(context, "R.string.leto_game_not_online"));
                    return true;
                }
                if (extendInfo == null) {
                    extendInfo = new GameExtendInfo(viewType, 0, position + 1, 0);
                }

                // The launch model is built separately from gameModel, with the icon and version
                // added and classify fixed to 50 instead of the parsed value.
                GameModel game1 = new GameModel();
                game1.setId(Integer.parseInt(game.getGame_id()));
                game1.setName(game.getGame_name());
                game1.setIcon(game.getGame_icon());
                game1.setVersion(game.getVersion());
                game1.setPackageurl(game.getApk_url());
                game1.setPackagename(game.getPackageName());
                game1.setClassify(50);
                LetoComponent.startApkApp(context, game1);
                return true;
            }
        });
    }

    /**
     * 根据下载任务与apk是否已安装来刷新显示item状态
     */
    private void updateButtonState(GameModel gameModel) {
        // The task is keyed by the game id as a string, e.g. id 123 becomes "123"; with no task
        // the button text is left unchanged.
        tasksManagerModel = DownloadTaskManager2.getImpl().getTaskModel("" + gameModel.getId());
        if (tasksManagerModel == null) return;
        byte status = FileDownloader.getImpl().getStatus((tasksManagerModel.getUrl()),
                tasksManagerModel.getPath());

        long downloaded = DownloadTaskManager2.getImpl().getSoFar(tasksManagerModel.getId());
        long total = DownloadTaskManager2.getImpl().getTotal(tasksManagerModel.getId());
        long downloadedMB = Math.max(downloaded / 1024 / 1024, 1);
        long totalMB = Math.max(total / 1024 / 1024, 1);

        // The checks run in priority order: an installed package wins over a downloaded file on
        // disk, which wins over the download status.
        if (LetoComponent.installedApkGame(context.getApplicationContext(), gameModel.getPackagename())) {
            progressButton.setText("打开");
        }else if(new File(tasksManagerModel.getPath()).exists()){
            progressButton.setText("安装");
        } else {
            progressButton.setText("下载");
            LetoTrace.d(logTag, tasksManagerModel.getId() + " 恢复下载进度：  进度："
                    + DownloadTaskManager2.getImpl().getSoFar(tasksManagerModel.getId()) + "--> " + DownloadTaskManager2.getImpl().getTotal(tasksManagerModel.getId()));
            // Stored progress is restored before the status is checked, so paused and running rows
            // both show their bar.
            progressButton.setProgress(DownloadTaskManager2.getImpl().getProgress(tasksManagerModel.getId()));
            // -4 warn, -3 completed, -2 paused; 1 pending, 2 connected, 3 progress, 6 started
            if (status != -4) {
                if (status == -3) {
                    progressButton.setText("打开");
                    return;
                }
                if (status == -2) {
                    progressButton.setText("继续");
                    return;
                }
                if (status != 1 && status != 2 && status != 3 && status != 6) {
                    progressButton.setText("下载");
                    return;
                }
            }

            // task still running: reattach the listener to follow its progress
            FileDownloader.getImpl().replaceListener(tasksManagerModel.getId(), new DownloadListenerAdapter(downloadListener));
        }
    }


    /**
     * 安装
     */
    private void installApk(final String path) {
        // The time is taken before the install request, so onAppInstalled reports the elapsed time
        // through TimeUtil.getStartDuration.
        final long slide_time = System.currentTimeMillis();
        LetoComponent.installApkPackage(context, path, new ILetoApkInstallListener() {
            @Override
            public void onAppInstalled() {
                long duration = TimeUtil.getStartDuration(slide_time);
                GameReportInfo data = new GameReportInfo(context.getApplicationContext());
                data.setGame_id(gameModel.getAppId());
                data.setTime_sec(duration);
                data.setClassify(gameModel.getClassify());
                data.setAction(ApkGameEvent.LETO_GAME_INSTALL_END.getValue());
                ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), data, null);
                EventBus.getDefault().post(new LetoSandBoxAppEvent(5, 0, "", gameModel));
                // The UI refresh is posted to MainHandler, and updateButtonState re-reads the
                // install state so the label becomes 打开 (open).
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        updateButtonState(gameModel);
                    }
                });
            }

            @Override
            public void onAppInstallFailed(final String errorMsg) {
                LetoTrace.d(logTag, "onAppInstallFailed: " + errorMsg);
                GameReportInfo data = new GameReportInfo(context.getApplicationContext());
                data.setGame_id(gameModel.getAppId());
                data.setClassify(gameModel.getClassify());
                data.setAction(ApkGameEvent.LETO_GAME_INSTALL_FAIL.getValue());
                ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), data, null);
                EventBus.getDefault().post(new LetoSandBoxAppEvent(6, 0, errorMsg, gameModel));

                // The failure toast is also posted to MainHandler, while the report and event are
                // sent directly from the callback.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.s(context, "安装失败");
                    }
                });

            }
        });
        // The install-start report and event are sent after installApkPackage is called, not from
        // its callbacks.
        GameReportInfo data = new GameReportInfo(context.getApplicationContext());
        data.setGame_id(gameModel.getAppId());
        data.setClassify(gameModel.getClassify());
        data.setAction(ApkGameEvent.LETO_GAME_INSTALL_START.getValue());
        ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), data, null);
        EventBus.getDefault().post(new LetoSandBoxAppEvent(4, 0, "", gameModel));
    }


    /**
     * 下载监听
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {
        @Override
        public void completed(BaseDownloadTask task) {
            LetoTrace.d(logTag, "下载完成");
            try {

                if (task != null) {
                    progressButton.setProgress(100);
                    progressButton.setText("安装");

                }
                // The task tag is expected to be a GameModel and tag key 2 a Long start time in
                // milliseconds; any other type throws, and the catch below only prints it.
                GameModel gameBean = (GameModel) task.getTag();

                long slide_time = (Long) task.getTag(2);
                long duration = TimeUtil.getStartDuration(slide_time);
                GameReportInfo data = new GameReportInfo(context.getApplicationContext());
                data.setGame_id(gameBean.getAppId());
                data.setClassify(gameBean.getClassify());
                data.setTime_sec(duration);
                // Classify 50 reports through ApkGameEventReport and posts a sandbox event; any
                // other classify reports a mini-game download end through GameEventReport.
                if (gameBean.getClassify() == 50) {
                    data.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                    ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), data, null);
                    // The sandbox event carries the holder's gameModel, not the gameBean read from
                    // the task tag.
                    EventBus.getDefault().post(new LetoSandBoxAppEvent(2, 0, "", gameModel));
                } else {
                    data.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                    GameEventReport.reportStatisticLog(context.getApplicationContext(), data, null);
                }
                // Installation starts right after a completed download, using the path the
                // download was written to.
                installApk(task.getPath());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        // The percentage comes from DownloadTaskManager2 and not from the soFarBytes and
        // totalBytes arguments; the button shows it as text such as 42%.
        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            try {
                if (progressButton != null) {
                    if (tasksManagerModel == null) {
                        tasksManagerModel = DownloadTaskManager2.getImpl().getTaskModel("" + gameModel.getId());
                    }
                    if (tasksManagerModel != null) {
                        progressButton.setProgress(DownloadTaskManager2.getImpl().getProgress(tasksManagerModel.getId()));
                        progressButton.setText(DownloadTaskManager2.getImpl().getProgress(tasksManagerModel.getId()) + "%");
                    }
                }
                LetoTrace.d(logTag, "下载中：" + task.getId() + "  进度：" + task.getSoFarBytes()
                        + "--> " + task.getSoFarBytes());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }


    };


}
