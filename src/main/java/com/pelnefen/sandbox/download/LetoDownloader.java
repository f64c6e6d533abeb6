/*
 * Static entry point to the game downloader. It holds process-wide settings in static fields, sets
 * up the FileDownloader library and both task managers in init, and forwards each startDownload
 * overload to LetoGameDownloadActivity.start. isInited reports whether init has completed.
 * Notification, game-detail and icon settings are plain static values read back by their getters,
 * but enableNotification also requires the shared show_download_message switch. A new save root is
 * checked against the file system before it is passed to FileDownloadUtils.
 */
package com.pelnefen.sandbox.download;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.download.view.DownloadFloatView;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.mgc.leto.game.base.LetoScene;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.mgc.model.MGCSharedModel;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.view.BaseDownloadFloat;

import java.io.File;

import unnamed.DownloadState;

/**
 * 游戏下载器
 * <p>
 * 注意！！ 请按照接口添加@Keep注释，避免被proguard重命名
 */
@Keep
public class LetoDownloader {
    private static final String TAG = "LetoDownloader";
    /**
     * Set only at the end of init, after both task managers are set up, so if setup throws it
     * stays false and a later init runs the whole setup again.
     */
    private static boolean _inited;
    private static boolean _enableGameDetail;
    private static boolean _enableNotification;
    private static int _notificationIcon;
    private static DownloadStyle _downloadStyle;

    public static final int DEFAULT_FLAG = 0;

    @Keep
    public static void supportGameDetail(boolean enable) {
        _enableGameDetail = enable;
    }

    @Keep
    public static boolean enableGameDetail() {
        return _enableGameDetail;
    }

    @Keep
    public static void setEnableNotification(boolean enable) {
        _enableNotification = enable;
    }

    @Keep
    public static boolean enableNotification() {
        // Both must be on: the local flag from setEnableNotification and the shared
        // show_download_message value.
        return _enableNotification && MGCSharedModel.show_download_message;
    }

    @Keep
    public static void setDefaultSaveRootPath(String path) {
        // Checks run in order: empty, missing, not a directory. A failure only logs and returns,
        // so the library keeps its current root.
        if (TextUtils.isEmpty(path)) {
            LetoTrace.d(TAG, "set default path fail: path is empty");
        } else if (!new File(path).exists()) {
            LetoTrace.d(TAG, "set default path fail: please create path firstly");
        } else if (!new File(path).isDirectory()) {
            LetoTrace.d(TAG, "set default path fail: the path is not directory");
        } else {
            FileDownloadUtils.setDefaultSaveRootPath(path);
        }
    }

    @Keep
    public static String getDefaultSaveRootPath() {
        return FileDownloadUtils.getDefaultSaveRootPath();
    }

    @Keep
    public static void setNotificitionIcon(int icon) {
        _notificationIcon = icon;
    }

    @Keep
    public static int getNotificitionIcon() {
        return _notificationIcon;
    }

    @Keep
    public static boolean isInited() {
        return _inited;
    }

    @Keep
    public static void init(Application context) {
        //初始化下载状态
        DownloadState.initialized = true;
        // DownloadState.initialized is set on every call, including repeats; only the library and
        // task-manager setup is guarded by _inited.
        if (_inited) {
            return;
        }
        //该库依赖的初始化
        FileDownloader
                .setupOnApplicationOnCreate(context)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(30000)
                        .readTimeout(30000)
                ))
                .commit();
        //初始化下载任务管理
        DownloadTaskManager2.init(context);
        // Both managers are set up after FileDownloader is configured with 30000 ms connect and
        // read timeouts, and DownloadTaskManager2 is set up first.
        DownloadTaskManager.init(context);
        _inited = true;
    }

    @Keep
    public static void setStyle(DownloadStyle style) {
    }

    @Keep
    public static DownloadStyle getStyle() {
        return _downloadStyle;
    }

    @Keep
    public static void initDownloadTask() {
        // Resets the recovery count on the DownloadTaskManager2 instance returned by getCurrent.
        DownloadTaskManager2.getCurrent().resetRecoveryTimes();
    }

    @Keep
    public static BaseDownloadFloat newDownloadFloat(Activity activity, int screenWidth, int screenHeight, int windowGravity, int align) {
        // Both overloads return the floating view built by DownloadFloatView.showFloat; this one
        // passes screen size, gravity and alignment through.
        return DownloadFloatView.showFloat(activity, screenWidth, screenHeight, windowGravity, align);
    }

    @Keep
    public static BaseDownloadFloat newDownloadFloat(Activity activity) {
        return DownloadFloatView.showFloat(activity);
    }

    /**
     * 跳转游戏下载弹框界面
     *
     * @param taskId 下载任务id
     */
    @Keep
    public static void startDownload(Context context, GameModel model, final String taskId) {
        LetoTrace.d("call downloader to download2: " + model.getPackageurl());
        // Opens the download screen with an empty source app id, the default scene and
        // DEFAULT_FLAG (0).
        LetoGameDownloadActivity.start(context, "", model, LetoScene.DEFAULT, taskId, DEFAULT_FLAG);
    }

    /**
     * 根据游戏信息下载游戏，任务id取当前时间
     */
    @Keep
    public static void startDownload(Context context, GameModel model) {
        LetoTrace.d("call downloader to download1: " + model.getPackageurl());
        // The task id is the current time in milliseconds as a decimal string, so two calls in the
        // same millisecond get the same id.
        LetoGameDownloadActivity.start(context, "", model, LetoScene.DEFAULT, String.valueOf(System.currentTimeMillis()), DEFAULT_FLAG);
    }

    /**
     * 根据游戏信息下载游戏，isRequireAuth 和 skipDialog 不使用
     */
    @Keep
    public static void startDownload(Context context, String srcAppId, GameModel model,
                                     boolean isRequireAuth, LetoScene scene, String taskId,
                                     boolean skipDialog, int flags) {
        LetoTrace.d("call downloader to download3: " + model.getId());
        // srcAppId, scene and flags reach the activity as given.
        LetoGameDownloadActivity.start(context, srcAppId, model, scene, taskId, flags);
    }

    @Keep
    public static void startDownload(Context context, String srcAppId, String gameId, boolean skipDialog, LetoScene scene, String taskId, boolean isRequireAuth, int flag) {
        LetoTrace.d("call downloader to download4: " + gameId);
        // The gameId overloads pass the id, skipDialog and isRequireAuth to the activity, with an
        // empty string as the source app id.
        LetoGameDownloadActivity.start(context, "", gameId, skipDialog, scene, taskId, isRequireAuth, flag);
    }

    @Keep
    public static void startDownload(Context context, String srcAppId, String gameId, boolean skipDialog, LetoScene scene, String taskId, boolean isRequireAuth, int flag, boolean isDirectStart) {
        LetoTrace.d("call downloader to download4: " + gameId);
        // Same as the overload above, with isDirectStart added as the last argument.
        LetoGameDownloadActivity.start(context, "", gameId, skipDialog, scene, taskId, isRequireAuth, flag, isDirectStart);
    }
}
