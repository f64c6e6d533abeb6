/*
 * Runs the app's self-update checks from one monitor per process, created by getInstance only in
 * the main process. Creating it registers a broadcast receiver and, on newer platforms, a network
 * callback, then at once checks whether an earlier install finished and whether a query is due.
 * checkAutoUpdate and dealQueryAndAutoDownload gate work on time since boot, connectivity, hours
 * since the last check against the stored update frequency, Wi-Fi, battery and a running-download
 * status, then hand off to DownloadManager2. setTimerInterval arms a repeating alarm aimed at
 * UpdateSelfReceiver, and Builder wraps getInstance for callers.
 */
package com.tallalix.updateself.update;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tallalix.updateself.UpdateSelfApplication;
import com.tallalix.updateself.app.UpdateSelfReceiver;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BatteryChecker;
import unnamed.DownloadManager2;
import unnamed.SearchLog;
import unnamed.MessageHelper;
import unnamed.NetworkChangeCallback;
import unnamed.ProcessInfo;
import unnamed.ResourceHelper;
import unnamed.UpdateTaskInfo;

public class UpdateMonitor {
    /**
     * Action of the alarm broadcast built in createTimerIntent; the class name is appended to the
     * fixed prefix.
     */
    public static final String TIMER_ACTION = "droi.updateself.timer" + UpdateMonitor.class.getName();
    /**
     * Assigned only inside getInstance, and only in the main process, so in any other process it
     * stays null.
     */
    public static UpdateMonitor sInstance;
    /**
     * One worker thread shared through getExecutor; nothing in this class submits tasks to it.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public UpdateSelfApplication application;
    public AlarmManager alarmManager;
    public Context context;
    public DownloadManager2 downloadController;
    public NetworkHelper networkHelper;
    public NotificationHelper notificationHelper;
    public UpdateSelfReceiver updateReceiver = new UpdateSelfReceiver();
    /**
     * Written only by setInterval and returned by getTimerInterval.
     */
    public int timerInterval = 0;

    /**
     * Holds the application context rather than the caller's, since the monitor lives in a static
     * field for the life of the process.
     */
    public UpdateMonitor(Context context) {
        this.context = context.getApplicationContext();
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        SearchLog.v("UpdateMonitor", "UpdataSelf version is V25.1");
        registerUpdateReceiver();
        // SDK_INT > LOLLIPOP means API 22 and up, so API 21 itself gets no network callback.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            SearchLog.v("UpdateMonitor", "Use ConnectivityManager registerNetworkCallback start.");
            registerNetworkCallbackApi21();
        }
    }

    /**
     * Returns true when it started a query or handed off to dealQueryAndAutoDownload, and false
     * when the device booted less than five minutes ago, the network is down, or no query is due.
     * It relies on getInstance returning a monitor, which happens only in the main process.
     */
    public static boolean checkAutoUpdate(Context context) {
        if (isBootTimeEnough() && getInstance(context).getNetworkHelper().isConnected()) {
            // First run in the main process: query at once.
            SearchLog.v("UpdateMonitor", "is FirstEnter ? " + !Util.hasEntered(context));
            // The first entry skips the hours-since-check test entirely. Later runs need
            // shouldQueryUpdate, and the handoff below checks it again together with boot time and
            // the download status.
            if (isMainProcess(context) && !Util.hasEntered(context)) {
                DownloadManager2.queryUpdate(context);
                return true;
            } else if (shouldQueryUpdate(context)) {
                dealQueryAndAutoDownload(context, true, false);
                return true;
            }
        }
        return false;
    }

    /**
     * The success check runs first because it can clear the saved download info, which
     * checkAutoUpdate then reads through isNotDownloading.
     */
    public static void checkUpdateState(Context context) {
        checkUpdateSuccess(context);
        checkAutoUpdate(context);
    }

    public static void checkUpdateSuccess(Context context) {
        PackageInfo packageInfo = Util.getPackageInfo(context, context.getPackageName());
        int oldVersion = Util.getOldVersionCode(context);
        UpdateTaskInfo downloadInfo = Util.getDownloadInfo(context);
        SearchLog.v("UpdateMonitor", "current version code " + packageInfo.versionCode + " old version :" + oldVersion + ",downloadInfo:" + downloadInfo);
        // An old version code of -1 counts as none stored. Example: old 41 and installed 42, with
        // download info still saved, counts as success; installed 41 does not.
        boolean isUpdateSuccess = (oldVersion != -1) && downloadInfo != null && packageInfo.versionCode > oldVersion;
        if (isUpdateSuccess) {
            UpdateTaskInfo preDownInfo = Util.getDownloadInfo(context);
            if (preDownInfo == null) {
                return;
            }
            SearchLog.v("UpdateMonitor", "checkUpdateSuccessed need notify install success preDownInfo.type:" + preDownInfo.type);
            getInstance(context).getNotificationHelper().notifyInstallSuccess();
            File deleteApkFile = preDownInfo.getApkFile(context);
            if (deleteApkFile.exists()) {
                deleteApkFile.delete();
            }
            // Clearing the info makes downloadInfo null on the next run, so the success notice and
            // the file deletion happen once per update.
            Util.clearDownloadInfo(context);
        } else {
            DownloadManager2.checkDownloadSize(context);
        }
    }

    /**
     * Matches this process's pid against the running app processes and returns null when no entry
     * matches. Any exception thrown here is caught by isMainProcess, which then answers false.
     */
    public static String getCurrentProcessName(Context context) {
        String currentProcessName = null;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return currentProcessName;
    }

    public static UpdateMonitor getInstance(Context context) {
        SearchLog.v(ProcessInfo.describe(context));
        if (isMainProcess(context)) {
            if (sInstance == null) {
                SearchLog.v("UpdateMonitor", "sInstance = null , new it!!");
                // sInstance is assigned before the checks below run, so the getInstance calls
                // nested inside them return this object instead of building another.
                sInstance = new UpdateMonitor(context);
                if (!Util.hasEntered(context)) {
                    // Before the first entry, the alarm is armed from the stored update frequency,
                    // or 24 hours when none is stored.
                    sInstance.scheduleTimerFromConfig();
                }
                checkUpdateState(context);
            }
        }
        return sInstance;
    }

    /**
     * Formatting and then parsing the current time drops its milliseconds. The stored last-check
     * time is compared with it as epoch milliseconds, and the absolute gap is floored to whole
     * hours; a parse failure yields 0.
     */
    public static long getHoursSinceLastCheck(Context context) {
        long hoursSinceLastCheck;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dCurrentTime;
        try {
            dCurrentTime = formatter.parse(formatter.format(new Date()));
            long lastTimeCheck = Util.getLastCheckTime(context);
            long timeDiff = Math.abs(dCurrentTime.getTime() - lastTimeCheck);
            // Example: a gap of 5,400,000 ms divided by 3,600,000 gives 1 hour, because integer
            // division drops the remaining half hour.
            hoursSinceLastCheck = (timeDiff > 0) ? (timeDiff / (60 * 60 * 1000)) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceLastCheck = 0;
        }

        return hoursSinceLastCheck;
    }

    public static boolean isMainProcess(Context context) {
        try {
            String currentProcessName = getCurrentProcessName(context.getApplicationContext());
            String mainProcessName = Util.getMainProcessName(context);
            // TextUtils.equals treats two nulls as equal and a single null as unequal.
            return TextUtils.equals(mainProcessName, currentProcessName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isBootTimeEnough() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep; 5 × 60 × 1000 =
        // 300,000 ms is five minutes.
        long BOOT_TIME = 5 * 60 * 1000;
        return SystemClock.elapsedRealtime() > BOOT_TIME;
    }

    public static Context getContext(UpdateMonitor monitor) {
        return monitor.context;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static boolean shouldQueryUpdate(Context context) {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);
        long gap = getHoursSinceLastCheck(context);
        // Before the first answer nothing is stored: the default of 24 hours applies.
        int frequency = info == null ? 24 : info.updateFrequency;
        SearchLog.e("UpdateMonitor", "should do Query ? timeGap = " + gap + ", updateFrequency = " + frequency);
        // Example: with a frequency of 24, a gap of 23 hours returns false and 24 returns true. A
        // frequency of 0 makes every call return true.
        return gap >= frequency;
    }

    /**
     * A started query returns at once, so the download branch runs in the same call only when no
     * query was started. Both branches repeat the network check and read the saved download info
     * afresh.
     */
    public static void dealQueryAndAutoDownload(Context context, boolean allowedQuery, boolean allowedDownload) {
        if (!getInstance(context).getNetworkHelper().isConnected()) {
            SearchLog.v("UpdateMonitor", "network error, Audo download disabled.");
            return;
        }

        SearchLog.v("UpdateMonitor", "dealQueryAndAutoDownload allowedQuery : " + allowedQuery);
        if (allowedQuery) {
            if (!shouldQueryUpdate(context)) {
                SearchLog.v("UpdateMonitor", "Auto(Query), Not allowed by time plan.");
            } else if (!isBootTimeEnough()) {
                SearchLog.v("UpdateMonitor", "Auto(Query), Not allowed by Boot time.");
            } else if (isNotDownloading(Util.getDownloadInfo(context))) {
                SearchLog.v("UpdateMonitor", "Auto(Query), Start Querying !!! Do querying...");
                DownloadManager2.queryUpdate(context);
                return;
            } else {
                SearchLog.v("UpdateMonitor", "Auto(Query), Not allowed by downloading.....");
            }
        }

        if (allowedDownload) {
            if (!shouldQueryUpdate(context)) {
                SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by time plan.");
            } else if (!getInstance(context).getNetworkHelper().isWifi()) {
                SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by mobile-network condition.");
            } else if (!BatteryChecker.hasEnoughBattery(context, 0.2f)) {
                SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by battery condition.");
            } else if (!isNotDownloading(Util.getDownloadInfo(context))) {
                SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by downloading.....");
            } else {
                DownloadManager2.startDownload(context);
            }
        }
    }

    public static void enableAutoUpdate(Context context) {
        Util.setAutoUpdateEnabled(context, true);
    }

    public static void disableAutoUpdate(Context context) {
        Util.setAutoUpdateEnabled(context, false);
    }

    /**
     * Missing download info counts as not downloading, so this returns true even though the log
     * line reads as a refusal.
     */
    public static boolean isNotDownloading(UpdateTaskInfo downloadInfo) {
        if (downloadInfo == null) {
            SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by download info is null.....");
            return true;
        }
        // status 2 marks a running download
        return downloadInfo.status != 2;
    }

    public static void onProcessStart(Context context) {
        resetProgressPid(context);
    }

    public static void resetProgressPid(Context context) {
        // A stored pid that is negative or differs from this process's pid means the saved state
        // came from another process. Only then is a leftover status 2 set to 1, so
        // isNotDownloading stops blocking queries and downloads.
        if (Util.getProgressPid(context) < 0 || Util.getProgressPid(context) != android.os.Process.myPid()) {
            Util.setProgressPid(context, android.os.Process.myPid());
            UpdateTaskInfo mInfo = Util.getDownloadInfo(context);
            if (mInfo != null && mInfo.status == 2) {
                SearchLog.v("UpdateMonitor", "getProgressPid is changed, reset!!");
                mInfo.status = 1;
                Util.saveDownloadInfo(context, mInfo);
            }
        }
    }

    /**
     * A user-triggered start: it skips the time plan, Wi-Fi and battery checks that
     * dealQueryAndAutoDownload applies. With no network it collapses the status bar panels and
     * shows an error message, and it returns silently if a download is already marked running.
     */
    public static void startDownloadNow(Context context, boolean ignoreMobile) {
        if (!getInstance(context).getNetworkHelper().isConnected()) {
            SearchLog.v("UpdateMonitor", "network error, Audo download disabled.");
            getInstance(context).getStatusBarManager().collapsePanels();
            MessageHelper.showMessage(context, ResourceHelper.getString(context, "updateself_network_error"));
            return;
        }

        if (!isNotDownloading(Util.getDownloadInfo(context))) {
            SearchLog.v("UpdateMonitor", "Auto(Download), Not allowed by downloading.....");
            return;
        }

        Intent intent = new Intent("com.tallalix.updateself.action.CANCEL_DIALOG");
        // setPackage limits delivery of the cancel broadcast to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().sendBroadcast(intent);
        SearchLog.v("UpdateMonitor", "startDownloadRightnow is ignore mobile" + ignoreMobile);
        if (ignoreMobile) {
            DownloadManager2.startMobileDownload(context);
        } else {
            DownloadManager2.startDownload(context);
        }
    }

    public static void setNotificationIconId(Context context, int iconId) {
        Util.setNotificationIconId(context, iconId);
    }

    /**
     * Created on first use and kept. The null check is not synchronized.
     */
    public NetworkHelper getNetworkHelper() {
        if (networkHelper == null) {
            networkHelper = new NetworkHelper(context);
        }
        return networkHelper;
    }

    public NotificationHelper getNotificationHelper() {
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(context);
        }
        return notificationHelper;
    }

    public StatusBarManager getStatusBarManager() {
        return (StatusBarManager) context.getSystemService(Context.STATUS_BAR_SERVICE);
    }

    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @TargetApi(21)
    public void registerNetworkCallbackApi21() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // An empty NetworkRequest.Builder gives a request with the default capabilities.
            // Failures are only logged, so the monitor still gets built.
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkChangeCallback(this));
        } catch (Exception e) {
            SearchLog.e("registerNetworkCallback lisenerNetWorkForApi21Plus... err:" + e.toString());
        }
    }

    public void scheduleTimerFromConfig() {
        HttpManager.UpdateInfo updateInfo = Util.getUpdateInfo(context);
        setTimerInterval(updateInfo == null ? 24 : updateInfo.updateFrequency);
    }

    public final void registerUpdateReceiver() {
        // SDK_INT > M means API 24 and up, where CONNECTIVITY_CHANGE reaches only receivers
        // registered at runtime. The priority is Integer.MAX_VALUE, the highest an ordered
        // broadcast allows.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
                filter.addAction("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.setPriority(2147483647);
                context.registerReceiver(updateReceiver, filter);
                SearchLog.v("register mUpdateSelfReceiver... ok:");
            } catch (Exception e) {
                SearchLog.e("register mUpdateSelfReceiver... err:" + e.toString());
            }
        }
    }

    public int getTimerInterval() {
        return this.timerInterval;
    }

    public final PendingIntent createTimerIntent() {
        Intent intent = new Intent(this.context, UpdateSelfReceiver.class);
        intent.setAction(TIMER_ACTION);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same
        // intent and makes a new one. FLAG_IMMUTABLE stops whoever sends it from changing the
        // intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public DownloadManager2 getDownloadController() {
        if (downloadController == null) {
            downloadController = new DownloadManager2(context);
        }
        return downloadController;
    }

    public void releaseApplication() {
        // finishAll runs only after initApplication has wrapped an application; otherwise this
        // does nothing.
        if (application != null) {
            application.finishAll();
        }
    }

    /**
     * Both the first delay and the repeat period come from the hours left, not from the hour
     * argument itself. Example: hour 24 with 10 hours since the last check gives timeDiff 14, so
     * the first alarm fires in 14 h and then every 14 h. synchronized keeps each cancel-and-arm
     * pair together.
     */
    public synchronized void setTimerInterval(int hour) {
        SearchLog.v("UpdateMonitor", "set Timer interval = " + hour);
        PendingIntent createIntent = createTimerIntent();
        long timeDiff = Math.abs(hour - getHoursSinceLastCheck(context));
        long triggerAtTime = SystemClock.elapsedRealtime();

        // Cancels any alarm set for a matching intent before arming, so only one timer stays
        // scheduled.
        this.alarmManager.cancel(createIntent);
        SearchLog.v("UpdateMonitor", "timer interval = " + hour + ",remainTime = " + timeDiff + ", " + getHoursSinceLastCheck(context));
        if (hour == 0) {
            // Interval 0: repeat once a day
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime + (timeDiff * 60 * 60 * 1000), 24 * 60 * 60 * 1000, createIntent);
        } else {
            long intervalMillis = (timeDiff * 60 * 60 * 1000);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime + intervalMillis, intervalMillis, createIntent);
        }
    }

    public void initApplication(Application application) {
        // Only the first application passed in is wrapped; later calls are ignored.
        if (this.application == null) {
            this.application = new UpdateSelfApplication(application);
        }
    }

    public void setInterval(int hour) {
        this.timerInterval = hour;
    }

    /**
     * getInstance can return null outside the main process. Every step then does nothing and
     * build returns null.
     */
    public static class Builder {
        public Context context;
        public UpdateMonitor monitor;

        public Builder(Context context) {
            // On the first main-process call, getInstance builds the monitor and runs
            // checkUpdateState. Only after that does onProcessStart reset a leftover download
            // status.
            monitor = UpdateMonitor.getInstance(context);
            this.context = context;
            if (monitor != null) {
                onProcessStart(context);
            }
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder withApplication(Application application) {
            if (monitor != null) {
                monitor.initApplication(application);
            }
            return this;
        }

        public Builder withAutoDownload(boolean autoDownload) {
            if (monitor != null) {
                Util.setAutoDownloadEnabled(context, autoDownload);
            }
            return this;
        }

        public Builder withNotificationIcon(int iconId) {
            if (monitor != null) {
                setNotificationIconId(context, iconId);
            }
            return this;
        }

        public UpdateMonitor build() {
            return monitor;
        }
    }
}
