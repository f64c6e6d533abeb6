/*
 * Binds one game row in a download list and drives its button through downloading, installing and
 * launching an APK game. onBind stores the GameModel, gives the shared FileDownloadSampleListener
 * to the progress button, and calls refreshState. refreshState looks up the task record in
 * DownloadTaskManager2 and sets the button text, size and status from the install state, whether
 * the file exists, and the FileDownloader status. A button click launches an installed package,
 * installs a finished file, or starts a download through LetoAppDownloadManager with the same
 * listener, whose callbacks update the row and call installGame. Each stage sends a statistic
 * report and posts a LetoSandBoxAppEvent on EventBus.
 */
package com.pelnefen.sandbox.download.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnefen.sandbox.download.DownloadTaskManager;
import com.pelnefen.sandbox.download.LetoAppDownloadManager;
import com.pelnefen.sandbox.download.LetoDownloader;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.DownloadTaskManager2;
import com.pelnefen.sandbox.download.events.RemoveGameEvent;
import com.pelnefen.sandbox.download.listener.DownloadListenerAdapter;
import com.pelnefen.sandbox.download.listener.OnGameItemActionListener;
import com.pelnefen.sandbox.download.view.GameDownloadProgessButton;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.be.util.AdUtil;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.event.LetoSandBoxAppEvent;
import com.mgc.leto.game.base.listener.ILetoApkInstallListener;
import com.mgc.leto.game.base.listener.ILetoApkLaunchListener;
import com.mgc.leto.game.base.mgc.holder.CommonViewHolder;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.DialogUtil;
import com.mgc.leto.game.base.utils.GlideUtil;
import com.mgc.leto.game.base.utils.MainHandler;
import com.mgc.leto.game.base.utils.TimeUtil;
import com.mgc.leto.game.base.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;


public class DownloadGameHolder extends CommonViewHolder<GameModel> {

    private final static String TAG = "DownloadGameHolder";

    public View rootView;
    public Context context;
    public OnGameItemActionListener clickListener;

    public TextView sizeText;
    public TextView statusText;
    public ImageView iconView;
    public TextView nameText;
    public GameDownloadProgessButton downloadButton;
    public GameModel gameModel;
    public String clickTime;
    /**
     * Task record for the bound game, looked up by game id in refreshState and lazily in progress.
     * While it is null the download click only logs and the operate click does nothing.
     */
    private TasksManagerModel tasksManagerModel;
    public View operateView;
    public View infoView;

    /**
     * Set by onAppLaunched so that repeated launch callbacks report and post the launch-end event
     * only once per click; the click handler resets it before each launch.
     */
    public boolean launched = false;

    /**
     * One listener instance per holder, passed to the button, to LetoAppDownloadManager.start and,
     * wrapped in DownloadListenerAdapter, to FileDownloader.replaceListener. It reads the holder's
     * current gameModel and tasksManagerModel fields, so after a rebind its callbacks update the
     * row using the newly bound game.
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            float percent = soFarBytes * 1.0f / totalBytes * 100;
            percent = Math.min(100, percent);
            try{
                if(downloadButton != null){
                    // Fetches the task record here when progress arrives and refreshState has not
                    // already set it.
                    if(tasksManagerModel == null){
                        tasksManagerModel = DownloadTaskManager2.getInstance().getById(gameModel.getId() + "");
                    }
                    if(tasksManagerModel != null){
                        long total = DownloadTaskManager2.getInstance().getTotal(tasksManagerModel.getId());
                        long soFar = DownloadTaskManager2.getInstance().getSoFar(tasksManagerModel.getId());
                        // Integer division floors to whole megabytes, and the floor of 1 keeps
                        // small files from showing 0: 5,500,000 bytes gives 5371 KB, then 5 MB,
                        // while 300,000 bytes gives 0 and is raised to 1.
                        long totalMB = Math.max(total / 1024 / 1024, 1);
                        long soFarMB = Math.max(soFar / 1024 / 1024, 1);
                        sizeText.setText(soFarMB + "MB/" + totalMB + "MB");

                        // The shown percentage comes from DownloadTaskManager2's stored progress
                        // for the task, not from the byte counts passed to this callback.
                        downloadButton.setProgress(DownloadTaskManager2.getInstance().getProgress(tasksManagerModel.getId()));
                        downloadButton.setText(DownloadTaskManager2.getInstance().getProgress(tasksManagerModel.getId()) + "%");
                    }
                    if (statusText != null) {
                        statusText.setText("加载中");
                    }
                }
                LetoTrace.d(TAG, "下载中：" + task.getId() + "  进度：" + task.getSoFarBytes() + "--> " + task.getSoFarBytes());
            }catch (Throwable e){e.printStackTrace();}

        }

        // Expects the task tag to be the GameModel and tag key 2 to be a Long start time, set by
        // whoever started the task. Any exception, including a missing tag, is caught and printed,
        // so the row stops updating.
        @Override
        public void completed(BaseDownloadTask task) {
            LetoTrace.d(TAG, "下载完成");
            try {
                GameModel model = null;
                if (task != null) {
                    model = (GameModel) task.getTag();
                    downloadButton.setProgress(100);
                    downloadButton.setText("安装");
                    // Records 100 percent under the task id and app id in DownloadTaskManager so
                    // the finished state is kept beyond this row.
                    DownloadTaskManager.getInstance().updateProgress(task.getId(), 100, model.getAppId());
                }
                long startTime = (Long) task.getTag(2);
                // Download duration from the start time stored on the task, used as time_sec in
                // the report.
                long time_sec = TimeUtil.getStartDuration(startTime);

                GameReportInfo reportInfo = new GameReportInfo(context.getApplicationContext());
                reportInfo.setGame_id(model.getAppId());
                reportInfo.setClassify(model.getClassify());
                reportInfo.setTime_sec(time_sec);

                // Classify 50 is reported as an APK game event and also posts a
                // LetoSandBoxAppEvent; every other classify goes to the mini-game report.
                if(model.getClassify() == 50){
                    reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                    ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), reportInfo, null);
                    EventBus.getDefault().post(new LetoSandBoxAppEvent(2, 0, "", gameModel));
                }else{
                    reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                    GameEventReport.reportStatisticLog(context.getApplicationContext(), reportInfo, null);
                }

                // Posted for every classify before installation begins.
                EventBus.getDefault().post(new RemoveGameEvent(model));

                // Installation starts straight from the downloaded file path, so a finished
                // download moves on to install without another click.
                installGame(task.getPath());

                if (statusText != null) {
                    statusText.setText("加载完成");
                }

            }catch (Throwable e){e.printStackTrace();}

        }
    };

    public DownloadGameHolder(Context context, View convertView) {
        super(convertView);
        this.rootView = convertView;
        this.context = context;
        sizeText = (TextView) convertView.findViewById(R.id.leto_app_size);
        statusText = (TextView) convertView.findViewById(R.id.leto_app_status);
        iconView = (ImageView) convertView.findViewById(R.id.leto_game_icon);
        nameText = (TextView) convertView.findViewById(R.id.leto_game_name);
        downloadButton = (GameDownloadProgessButton) convertView.findViewById(R.id.leto_download);
        operateView = convertView.findViewById(R.id.leto_operate);
        infoView = convertView.findViewById(R.id.leto_game_info);

        // a configured style is not supported by this holder
        if (LetoDownloader.getStyle() != null) {
            LetoDownloader.getStyle();
            throw null;
        }
        if (LetoDownloader.getStyle() != null) {
            LetoDownloader.getStyle();
            throw null;
        }
        if (LetoDownloader.getStyle() != null) {
            LetoDownloader.getStyle();
            throw null;
        }
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and the list
     * adapter attaches the view itself.
     */
    public static DownloadGameHolder create(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.leto_list_item_app_manager_info, parent, false);
        return new DownloadGameHolder(context, convertView);
    }

    /**
     * gameModel must be set first because every listener reads it. refreshState must run before
     * any click, since it loads tasksManagerModel, which the download and operate clicks need.
     */
    @Override
    public void onBind(final GameModel model, int position) {
        this.gameModel = model;

        GlideUtil.loadRoundedCorner(context, model.getIcon(), iconView, 17);
        nameText.setText(model.getName());

        downloadButton.setFileDownloadListener(downloadListener);
        downloadButton.setGameBean(model);
        refreshState(model);

        // The icon and info area only ask the listener to dismiss; neither starts a download or
        // launch.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDismiss();
                }
            }
        });

        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDismiss();
                }
            }
        });

        // The click takes one of three paths: launch the installed package, install an already
        // finished file, or report and start a download.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LetoTrace.d(TAG, "click download button");
                if (clickListener != null) {
                    clickListener.onDismiss();
                }
                clickTime = "" + System.currentTimeMillis();
                // 启动已安装的游戏
                if (LetoComponent.installedApkGame(context.getApplicationContext(), model.getPackagename())) {
                    // A dialog is shown for the launch. Every callback except onAppEnterBackground
                    // posts its dismissal, so it closes whether the app starts, comes to the
                    // front, exits or fails.
                    DialogUtil.showDialog(itemView.getContext(), "");
                    final long startTime = System.currentTimeMillis();
                    launched = false;
                    // Whether the game id is on the sandbox-ad whitelist is passed through to
                    // launchApkApp.
                    boolean isPreferSandboxAd = AdUtil.isPerferSandboxAdInWitheList(model.getId());
                    LetoComponent.launchApkApp(context.getApplicationContext(), model.getPackagename(), isPreferSandboxAd, new ILetoApkLaunchListener()   {
                        @Override
                        public void onAppLaunched() {
                            // Only the first launch callback per click reports timing; later ones
                            // return early.
                            if(launched){
                                return;
                            }
                            launched = true;
                            // Seconds from the click to the launch callback, measured from the
                            // startTime captured before launchApkApp.
                            long time_sec = TimeUtil.getStartDuration(startTime);

                            GameReportInfo reportInfo = new GameReportInfo(context.getApplicationContext());
                            reportInfo.setGame_id(gameModel.getAppId());
                            reportInfo.setClassify(gameModel.getClassify());
                            reportInfo.setAction(ApkGameEvent.LETO_GAME_LAUNCH_END.getValue());
                            reportInfo.setTime_sec(time_sec);

                            ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), reportInfo, null);
                            EventBus.getDefault().post(new LetoSandBoxAppEvent(8, 0, "", model));

                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                        }

                        @Override
                        public void onAppEnterForeground() {
                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                        }

                        // Going to the background leaves the dialog as it is.
                        @Override
                        public void onAppEnterBackground() {

                        }

                        @Override
                        public void onAppTerminated() {
                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                        }

                        @Override
                        public void onAppLaunchFailed(String msg) {
                            LetoTrace.d(TAG, "onAppLaunchFailed: " + msg);
                            GameReportInfo info = new GameReportInfo(context.getApplicationContext());
                            info.setGame_id(gameModel.getAppId());
                            info.setClassify(gameModel.getClassify());
                            info.setAction(ApkGameEvent.LETO_GAME_LAUNCH_FAIL.getValue());

                            ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), info, null);
                            EventBus.getDefault().post(new LetoSandBoxAppEvent(9, 0, msg, model));

                            MainHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.dismissDialog();
                                    // The toast is posted together with the dismissal, so it shows
                                    // after the dialog closes.
                                    ToastUtil.s(context, "启动失败");
                                }
                            });
                        }
                    });
                    // The launch-start report is sent after launchApkApp returns. If the launcher
                    // calls back before returning, the end or fail report is sent before this
                    // start report.
                    GameReportInfo info = new GameReportInfo(context.getApplicationContext());
                    info.setGame_id(gameModel.getAppId());
                    info.setClassify(gameModel.getClassify());
                    info.setAction(ApkGameEvent.LETO_GAME_LAUNCH_START.getValue());

                    ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), info, null);
                    EventBus.getDefault().post(new LetoSandBoxAppEvent(7, 0, "", model));
                    // 未安装
                }else{
                    // Without a task record there is no URL or path to download to, so the click
                    // only logs.
                    if(tasksManagerModel != null){
                        // A file is installed directly only when FileDownloader reports status -3
                        // for this URL and path and the file is present. With status -3 and no
                        // file, the code falls through and starts a new download.
                        if(FileDownloader.getImpl().getStatus(tasksManagerModel.getUrl(), tasksManagerModel.getPath()) == -3){
                            if(new File(tasksManagerModel.getPath()).exists()){
                                installGame(tasksManagerModel.getPath());
                                return;
                            }
                        }

                        GameReportInfo info = new GameReportInfo(context.getApplicationContext());
                        info.setGame_id(gameModel.getAppId());
                        info.setClassify(gameModel.getClassify());
                        info.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_START.getValue());

                        ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), info, null);
                        EventBus.getDefault().post(new LetoSandBoxAppEvent(0, 0, "", model));
                        // Starting with the holder's own listener routes progress and completion
                        // back into this row.
                        LetoAppDownloadManager.start(gameModel, downloadListener);
                    }else{
                        LetoTrace.d(TAG, "tasksManagerModel is null");
                    }
                }
            }
        });

        // The bound model is also stored as the view's tag.
        operateView.setTag(model);
        operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LetoTrace.d(TAG, "click ....");
                if (tasksManagerModel != null && clickListener != null) {
                    // canOperate is 0 when the task's status is -3 and 1 for any other status. For
                    // example, a paused task at -2 gives 1.
                    int canOperate = FileDownloader.getImpl().getStatus(tasksManagerModel.getUrl(), tasksManagerModel.getPath()) != -3 ? 1 : 0;
                    clickListener.onItemClick(v, gameModel, canOperate);
                }
            }
        });
    }

    /**
     * Sets the row in this order: an installed package shows the open text; otherwise an existing
     * file at the task path shows the install text; otherwise the FileDownloader status decides.
     * With no task record, nothing is changed and the texts from a previous bind remain.
     */
    private void refreshState(GameModel model) {
        tasksManagerModel = DownloadTaskManager2.getInstance().getById(model.getId() + "");
        if (tasksManagerModel != null) {
            // Status is looked up by URL and path, so it reflects any task FileDownloader knows
            // for that pair, not just one started by this holder.
            byte status = FileDownloader.getImpl().getStatus(tasksManagerModel.getUrl(), tasksManagerModel.getPath());
            long total = DownloadTaskManager2.getInstance().getTotal(tasksManagerModel.getId());
            long soFar = DownloadTaskManager2.getInstance().getSoFar(tasksManagerModel.getId());
            // Same megabyte flooring as in progress, with a minimum of 1 MB.
            long totalMB = Math.max(total / 1024 / 1024, 1);
            long soFarMB = Math.max(soFar / 1024 / 1024, 1);
            if (LetoComponent.installedApkGame(context.getApplicationContext(), model.getPackagename())) {
                downloadButton.setText("打开");
                sizeText.setText(totalMB + "MB");
                statusText.setText("加载完成");
            } else {
                // The file check runs before the status check, so any file at the task path shows
                // the install text whatever the download status.
                if (new File(tasksManagerModel.getPath()).exists()) {
                    downloadButton.setText("安装");
                    sizeText.setText(totalMB + "MB");
                    statusText.setText("加载完成");
                } else {
                    downloadButton.setText("下载");
                    LetoTrace.d(TAG, tasksManagerModel.getId() + " 恢复下载进度：  进度：" + DownloadTaskManager2.getInstance().getTotal(tasksManagerModel.getId()) + "--> " + DownloadTaskManager2.getInstance().getSoFar(tasksManagerModel.getId()));
                    // Restores the saved progress on the button before the status branches set the
                    // texts.
                    downloadButton.setProgress(DownloadTaskManager2.getInstance().getProgress(tasksManagerModel.getId()));
                    // For these statuses the task is still running or queued, so the holder's
                    // listener is re-attached by task id and updates resume after the row is
                    // rebound.
                    if (status == -4 || status == 1 || status == 2 || status == 3 || status == 6) {
                        FileDownloader.getImpl().replaceListener(tasksManagerModel.getId(), new DownloadListenerAdapter(downloadListener));
                        sizeText.setText(soFarMB + "MB/" + totalMB + "MB");
                        statusText.setText("加载中");
                    } else if (status == -3) {
                        downloadButton.setText("打开");
                        sizeText.setText(totalMB + "MB");
                        statusText.setText("加载完成");
                    } else if (status == -2) {
                        downloadButton.setText("继续");
                        sizeText.setText(soFarMB + "MB/" + totalMB + "MB");
                        statusText.setText("加载完成");
                    } else {
                        downloadButton.setText("下载");
                        sizeText.setText(totalMB + "MB");
                        statusText.setText("加载完成");
                    }
                }

            }
        }
    }

    /**
     * The start time is captured before the install call, so the reported time_sec covers the
     * whole install.
     */
    private void installGame(String path) {
        final long startTime = System.currentTimeMillis();
        // 安装apk
        LetoComponent.installApkPackage(context, path, new ILetoApkInstallListener() {
            @Override
            public void onAppInstalled() {
                long time_sec = TimeUtil.getStartDuration(startTime);

                GameReportInfo reportInfo = new GameReportInfo(context.getApplicationContext());
                reportInfo.setGame_id(gameModel.getAppId());
                reportInfo.setTime_sec(time_sec);
                reportInfo.setClassify(gameModel.getClassify());
                reportInfo.setAction(ApkGameEvent.LETO_GAME_INSTALL_END.getValue());

                ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), reportInfo, null);
                EventBus.getDefault().post(new LetoSandBoxAppEvent(5, 0, "", gameModel));

                // State is refreshed after a successful install; since the package is now
                // installed, refreshState switches the button to the open text.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshState(gameModel);
                    }
                });
            }

            // On failure the row is not refreshed, so it keeps its install state and the user can
            // tap again.
            @Override
            public void onAppInstallFailed(String msg) {
                LetoTrace.d(TAG, "onAppInstallFailed: " + msg);
                GameReportInfo info = new GameReportInfo(context.getApplicationContext());
                info.setGame_id(gameModel.getAppId());
                info.setClassify(gameModel.getClassify());
                info.setAction(ApkGameEvent.LETO_GAME_INSTALL_FAIL.getValue());

                ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), info, null);
                EventBus.getDefault().post(new LetoSandBoxAppEvent(6, 0, msg, gameModel));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.s(context, "安装失败");

                    }
                });
            }
        });
        // As with launching, the install-start report and event are sent after installApkPackage
        // returns. A callback made before it returns would be reported first.
        GameReportInfo info = new GameReportInfo(context.getApplicationContext());
        info.setGame_id(gameModel.getAppId());
        info.setClassify(gameModel.getClassify());
        info.setAction(ApkGameEvent.LETO_GAME_INSTALL_START.getValue());

        ApkGameEventReport.reportStatisticLog(context.getApplicationContext(), info, null);
        EventBus.getDefault().post(new LetoSandBoxAppEvent(4, 0, "", gameModel));
    }

    /**
     * Null is accepted; every handler checks clickListener before using it.
     */
    public void setClickListener(OnGameItemActionListener clickListener) {
        this.clickListener = clickListener;
    }
}
