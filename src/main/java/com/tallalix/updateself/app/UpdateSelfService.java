/*
 * Runs the self-update cycle as an Android service: it checks for a new build in the background,
 * starts or reuses a package download, and turns download results into handler messages and
 * notifications. Start intents carry an integer "startFlag" that is posted to the handler, and
 * MessageCallback decides what each message code does, so most work is driven by message codes
 * rather than direct calls. The check runs in QueryTask on UpdateMonitor's executor and reports
 * back through onPostExecute. Download state is kept through Util as an UpdateTaskInfo record,
 * which onFinished, onDestroy and the download helpers read and rewrite. The helpers fetched from
 * UpdateMonitor in onCreate must be set before any query or download method runs.
 */
package com.tallalix.updateself.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import java.io.File;

import unnamed.ApkInstaller;
import unnamed.BatteryChecker;
import unnamed.DownloadManager2;
import unnamed.SearchLog;
import unnamed.MessageCallback;
import unnamed.UiCounter;
import unnamed.UpdateTaskInfo;

/**
 * 主要负责下载和相关的检查
 *
 */
public class UpdateSelfService extends Service implements DownloadManager2.DownloadObserver {
    /**
     * A Handler built without a Looper binds to the thread that constructs the service, which is
     * the main thread for services, so MessageCallback handles every code posted below there,
     * including posts made from QueryTask's background thread.
     */
    public Handler handler = new Handler(new MessageCallback(this));
    /**
     * Null after onDestroy, and queryIfPending treats that null as a reason not to start a query.
     */
    public UpdateMonitor updateMonitor;
    public NotificationHelper notificationHelper;
    public DownloadManager2 downloadManager;
    public NetworkHelper networkHelper;
    
    /**
     * Gate for queryIfPending: true lets one query start and is cleared as it starts, so further
     * calls do nothing until the flag is true again.
     */
    public boolean queryFinished = true;
    /**
     * Read by QueryTask: when true, a query runs even if auto-query is off, and the no-network and
     * result-1 paths also post 6002 or 6001.
     */
    public boolean manualUpdate = false; //If it is manual start up by user.
    
    /**
     * Application context captured in onCreate; it is null until then, so no other method may run
     * before onCreate.
     */
    public Context context;
    
    @Override
    public void onCreate() {
        super.onCreate();
        SearchLog.v("updateSelf","init from UpdateSelfService pid = " + android.os.Process.myPid());
        context = getApplicationContext();
        // If getInstance returns null, the helper fields below stay null and queryIfPending will
        // not start a query.
        updateMonitor = UpdateMonitor.getInstance(this);
        if (updateMonitor != null) {
            notificationHelper = updateMonitor.getNotificationHelper();
            downloadManager = updateMonitor.getDownloadController();
            // Registered under "updateSelf", the same key that onDestroy removes and checkReenter
            // looks up; this is how onFinished receives completion codes.
            downloadManager.registerObserver("updateSelf", this);
            networkHelper = updateMonitor.getNetworkHelper();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is driven only through start intents handled in
        // onStartCommand.
        return null;
    }

    @Override
    public void onDestroy() {
    	SearchLog.v("updateSelf","UpdateService onDestroy");
		// Uses the same API level and global setting as onStartCommand, with the setting
		// defaulting to 1 when absent, so it only undoes the foreground state that method may have
		// entered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			if (Settings.Global.getInt(getContentResolver(),
					"allow_foreground_service", 1) == 1) {
				// Drops the 6003 timer posted after startForeground so it cannot fire after the
				// service is gone.
				if (handler != null && handler.hasMessages(6003)){
					handler.removeMessages(6003);
				}
				stopForeground(true);
			}
		}
		// A stored record still in status 2 when the service dies is marked and saved, so the next
		// start reads the updated record.
		UpdateTaskInfo downInfo = Util.getDownloadInfo(this);
		if (downInfo != null && downInfo.status == 2) {
			downInfo.markDownloaded();
			Util.saveDownloadInfo(context, downInfo);
		}

        if (downloadManager != null) {
            downloadManager.unregisterObserver("updateSelf");
        }
        updateMonitor = null;
        super.onDestroy();
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
    
    /**
     * Each start call first tries to enter foreground mode on Android 8+ and then turns the
     * intent's startFlag into a handler message.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// Keep the service in the foreground on Android 8+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			if (Settings.Global.getInt(getContentResolver(),
					"allow_foreground_service", 1) == 1) {
				try {
					// Clearing any pending 6003 first means repeated starts leave a single timer,
					// set 6500 ms after the latest startForeground.
					if (handler.hasMessages(6003)) {
						handler.removeMessages(6003);
					}
					Notification.Builder builder = new Notification.Builder(context);
					String CHANNEL_ID="自更新";
					String CHANNEL_NAME="自更新";
					// IMPORTANCE_MIN, with lights, badge and lock-screen content turned off, keeps
					// the foreground notification quiet; creating a channel whose id already
					// exists does not add a second channel, so repeating this on every start is
					// fine.
					NotificationChannel notificationChannel = new NotificationChannel(
							CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
					notificationChannel.enableLights(false);
					notificationChannel.setShowBadge(false);
					notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
					final NotificationManager notificationManager = (NotificationManager) getSystemService(
							Context.NOTIFICATION_SERVICE);
					if (notificationManager != null){
						notificationManager.createNotificationChannel(notificationChannel);
						builder.setChannelId(CHANNEL_ID);
						// Notification id 1 is reused, so later calls replace the same foreground
						// notification.
						startForeground(1, builder.build());
						handler.sendEmptyMessageDelayed(6003, 6500);
					}
				}catch (Exception e){
					// A failure here is only logged; the startFlag dispatch below still runs.
					SearchLog.e("updateSelf","startForeground(1, builder.build() ) err:" + e.toString());
				}
			}
		}
		
		SearchLog.v("updateSelf","intent = " + intent);
		if (null != intent){
			// -1 is the sentinel for an intent without the extra; such intents and null intents
			// post nothing.
			int currentMessageFlag = intent.getIntExtra("startFlag", -1);
			SearchLog.v("updateSelf","startFlag = " + currentMessageFlag);
			if (currentMessageFlag != -1) {
				// Removing a queued message with the same code first collapses repeated start
				// requests, so two quick intents carrying the same flag leave one queued message.
				if (handler.hasMessages(currentMessageFlag)) {
					handler.removeMessages(currentMessageFlag);
				}
				handler.sendEmptyMessage(currentMessageFlag);
			}
		}
		// The superclass return value is discarded; START_NOT_STICKY tells the system not to
		// recreate the service after killing it unless new start intents are pending.
		super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    /**
     * One update check; count is the retry number, which is passed as arg1 of message 1002 while
     * it is below 5.
     */
    private class QueryTask extends AsyncTask<Void, Void, Integer> {
        public final int count;
        
        public QueryTask(int count) {
            this.count = count;
        }
        
        @Override
        public Integer doInBackground(Void... voids) {
            // Result codes read by onPostExecute: -1 means no check was made and 2 means no
            // network; otherwise the value comes from downloadManager.getProgress(), and only 0
            // leads to the update-state check below.
            int result = -1;
            SearchLog.v("updateSelf","doInBackground count = " + count);
            if (!Util.isAutoQueryEnabled(context) && !manualUpdate) {
                return result;
            }
            if (!networkHelper.isConnected()) {
                return 2;
            }
            
            try {
                long time = System.currentTimeMillis();
                // Throttle: a query within 5 seconds of the stored stamp returns -1 and leaves the
                // stamp unchanged, and Math.abs also throttles a clock moved back by less than 5
                // seconds. Example: last 10000, now 13000 gives 3000, so the query is skipped; now
                // 16000 gives 6000, so the stamp is updated and the query proceeds.
                if (Math.abs(time - Util.getLastQueryTime(context)) > 5 * 1000) {
                    Util.setLastQueryTime(context, time);
                } else {
                   SearchLog.v("updateSelf","***queryUpdate time too short " + (time - Util.getLastQueryTime(context)));
                    return result;
                }
                // From here on an exception leaves result at this progress value, and
                // onPostExecute still receives it.
                result = downloadManager.getProgress();
               SearchLog.v("updateSelf","queryUpdate result:" + result);
                if (result == 0) {
                    HttpManager.UpdateInfo info = Util.getUpdateInfo(context);
                    // A resultInt of 0 or below means the stored update needs a fresh start and 2
                    // means an existing download is resumed; other positive values do nothing
                    // here.
                    int resultInt = ApkInstaller.checkUpdateState(context, info);
                   SearchLog.v("updateSelf","queryUpdate resultInt:" + resultInt);
                    if (resultInt <= 0) {
                       SearchLog.v("updateSelf","queryUpdate clearDownloadInfo.");
                        Util.clearDownloadInfo(context);
                        if (null != info) {
                            // Types 1 and 2 both post 3001. Types 4 and 5 download in the
                            // background only when BatteryChecker accepts the 0.2f threshold;
                            // otherwise the record below is still saved but no download starts.
                            if (info.updateType == 1) {
                                handler.removeMessages(3001);
                                handler.obtainMessage(3001).sendToTarget();
                            } else if (info.updateType == 2) {
                                handler.removeMessages(3001);
                                handler.obtainMessage(3001).sendToTarget();
                            } else if (info.updateType == 4 || info.updateType == 5) {
                                if (BatteryChecker.isBatteryEnough(context, 0.2f)) { // Background download
                                    startDownNewUpdate(info, true);
                                } else {
                                   SearchLog.v("updateSelf","Auto(Bg Download), not allowed by battery condition.");
                                }
                            }
                        }
                        // This runs after any background start, so it overwrites the record
                        // startDownNewUpdate saved with the same name, url, version, size and type
                        // 2; task type is 2 for update types 4 and 5 and 1 for the rest.
                        UpdateTaskInfo downloadInfo = new UpdateTaskInfo(info.appName, info.url,
                                (info.updateType == 4 || info.updateType == 5) ? 2 : 1,
                                info.versionCode, info.fileSize);
                        Util.saveDownloadInfo(context, downloadInfo);
                        // Background types stay silent; every other type announces the update
                        // through notificationHelper.
                        if (!(info.updateType == 4 || info.updateType == 5)) {
                            notificationHelper.notifyUpdateReady();
                        }
                    } else {
                        if (resultInt == 2) {
                            resumeDownNewUpdate();
                        }
                    }
                    
                }
            } catch (Exception e) {
                // Exceptions are only printed, and result keeps whatever value it had.
                e.printStackTrace();
            }
            return result;
        }
        
        @Override
        public void onCancelled() {
            super.onCancelled();
        }
        
        /**
         * Runs on the main thread and maps the result code to handler messages; the trailing
         * if/else posts 1004 whatever the branch, so results 0, 1 and 2 with count 5 or more post
         * 1004 twice.
         */
        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
           SearchLog.v("updateSelf","onPostExecute result = " + result + "is Manaul ? " + manualUpdate);
            if (result == 0) {
                // Check Success
                handler.sendEmptyMessage(1004);
                if (!(Util.isQueried(context))) {
                    Util.setQueried(context, true);
                }
                // After a successful check, stores the current versionCode of the target package;
                // this is skipped when getPackageInfo returns null.
                PackageInfo packageInfo = Util.getPackageInfo(context, Util.getTargetPackageName(context));
                if (packageInfo != null) {
                    Util.saveVersionCode(context, packageInfo.versionCode);
                }
            } else if (result == 2) {
                // Check Failure
                if (count >= 5) {
                    if (manualUpdate) {
                        handler.removeMessages(6002);
                        handler.sendEmptyMessage(6002);
                    }
                    handler.sendEmptyMessage(1004);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 1002;
                    message.arg1 = count;
                    handler.sendMessage(message);
                }
            } else if (result == 1) {
                if (manualUpdate) {
                    handler.removeMessages(6001);
                    handler.sendEmptyMessage(6001);
                }
                // The queried flag is set only on results 0 and 1.
                if (!(Util.isQueried(context))) {
                    Util.setQueried(context, true);
                }
                handler.sendEmptyMessage(1004);
            }
            
            // Both branches post 1004, so every result gets it, including -1 and codes with no
            // branch above.
            if (result == -1) {
                // No Check
                handler.sendEmptyMessage(1004);
            } else {
                handler.sendEmptyMessage(1004);
            }
        }
    }
    
    /**
     * Called by the download manager with a completion code; the switch picks the follow-up for
     * the stored record, and records of type 2 get state changes but no notifications.
     */
    @Override
    public void onFinished(int result) {
       SearchLog.v("updateSelf","resulte code " + result);
        UpdateTaskInfo downInfo = Util.getDownloadInfo(context);
        if (downInfo != null) {
            switch (result) {
                case 1: {
                    // Code 1: the record's commitRename runs before 4001 is posted, and foreground
                    // tasks also get the success notification.
                    downInfo.commitRename(context);
                    if (!(downInfo.type == 2)) {
                        notificationHelper.notifyDownloadSuccess();
                    }
                    handler.removeMessages(4001);
                    handler.obtainMessage(4001).sendToTarget();
                }
                break;
                
                case 2:
                case 3: {
                    //failed notification
                   SearchLog.v("updateSelf","no enough space or sdcard lost" + result);
                    downInfo.markDownloaded();
                    if (!(downInfo.type == 2)) {
                        notificationHelper.notifyError(11);
                    }
                }
                break;
                
                case 5: {
                   SearchLog.v("updateSelf","download failed code " + result);
                    downInfo.markDownloaded();
                    if (!(downInfo.type == 2)) {
                        notificationHelper.notifyError(12);
                    }
                }
                break;
                
                case 6: {
                    // Code 6 posts the paused notification and 3005 only for non-background tasks.
                    downInfo.markDownloaded();
                    if (!(downInfo.type == 2)) {
                        notificationHelper.notifyUpdatePaused(false);
                        handler.removeMessages(3005);
                        handler.obtainMessage(3005).sendToTarget();
                    }
                }
                break;
                
                case 0:
                case 4: {
                    downInfo.markDownloaded();
                    if (!(downInfo.type == 2)) {
                        // Codes 0 and 4 pick a message from the current network. Wi-Fi posts 2001
                        // and returns at once, skipping the save and 5001 below. Mobile data posts
                        // 3003 and no connection posts 3002, the same codes startDownload uses for
                        // those cases.
                        if (networkHelper.isConnected()) {
                            if (networkHelper.isWifi()) {
                                handler.removeMessages(2001);
                                handler.obtainMessage(2001).sendToTarget();
                                return;
                            } else {
                               SearchLog.v("updateSelf","savedown.state code " + downInfo.status);
                                notificationHelper.notifyUpdatePaused(false);
                                handler.removeMessages(3003);
                                handler.obtainMessage(3003).sendToTarget();
                            }
                        } else {
                           SearchLog.v("updateSelf","savedown.state code " + downInfo.status);
                            notificationHelper.notifyUpdatePaused(false);
                            handler.removeMessages(3002);
                            handler.obtainMessage(3002).sendToTarget();
                        }
                    }
                }
                break;
            }
        }
        // Runs for every code except the Wi-Fi return above, including unknown codes and a null
        // record, which is passed to saveDownloadInfo as it is.
        Util.saveDownloadInfo(context, downInfo);
        // 5001 is posted last, after the record is saved.
        handler.removeMessages(5001);
        handler.obtainMessage(5001).sendToTarget();
    }
    
    @Override
    public void onProgress(int cur, int max) {
    }
    
    /**
     * Reuses an existing APK for the stored record when its package name equals the record's
     * appName, and otherwise downloads again; with no stored record nothing happens.
     */
    public final void resumeDownNewUpdate() { // 可能存在已下载的安装包
        UpdateTaskInfo downInfo = Util.getDownloadInfo(context);
        if (downInfo == null) {
           SearchLog.v("updateSelf","resumeDownNewUpdate downInfo = null");
            return;
        }
        File apkFile = downInfo.getApkFile(context);
        if (apkFile.exists()) { // Apk exists, uses it.
            String pn = Util.getApkPackageName(apkFile.getAbsolutePath());
            // A file whose package name differs from appName is not reused; the download starts
            // over through startDownloadDefault.
            if (pn.equals(downInfo.appName)) {
                downInfo.commitRename(context);
                handler.removeMessages(4001);
                handler.obtainMessage(4001).sendToTarget();
            } else {
                startDownloadDefault();
            }
        } else {
            startDownloadDefault();
        }
    }
    
    /**
     * Saves the new record before checking the file, so getApkFile and later readers use this
     * update's record; bg selects task type 2, otherwise type 1.
     */
    public final void startDownNewUpdate(HttpManager.UpdateInfo info, boolean bg) {
       SearchLog.v("updateSelf","startDownNewUpdate isBg = " + bg);
        int type = bg ? 2 : 1;
        UpdateTaskInfo downInfo = new UpdateTaskInfo(info.appName, info.url, type, info.versionCode, info.fileSize);
        Util.saveDownloadInfo(context, downInfo);
        File apkFile = downInfo.getApkFile(context);
        if (apkFile.exists()) { // Apk exists, uses it.
           SearchLog.v("updateSelf","startDownNewUpdate  apkFile exists");
            String pn = Util.getApkPackageName(apkFile.getAbsolutePath());
            if (pn.equals(downInfo.appName)) {
                downInfo.commitRename(context);
                handler.removeMessages(4001);
                handler.obtainMessage(4001).sendToTarget();
            } else {
                startDownloadDefault();
            }
        } else {
            startDownloadDefault();
        }
    }
    
    public final void startDownloadDefault() {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);
        // Silent mode is chosen only for update type 5, so type 4 background downloads still need
        // Wi-Fi in startDownload.
        startDownload(info != null && info.updateType == 5);
    }
    
    /**
     * The checks run in order: missing update info returns quietly, no network posts 3002,
     * non-Wi-Fi without silence posts 3003, and a finished file posts 4001.
     */
    public final void startDownload(boolean silence) {
        HttpManager.UpdateInfo upInfo = Util.getUpdateInfo(context);
        if (upInfo == null) {
            return;
        }
        if (!networkHelper.isConnected()) {
           SearchLog.v("updateSelf","DownloadInfo is network is error");
            handler.removeMessages(3002);
            handler.obtainMessage(3002).sendToTarget();
            return;
        }
        if (!networkHelper.isWifi() && !silence) {
           SearchLog.v("updateSelf","DownloadInfo is network is not wifi ");
            handler.removeMessages(3003);
            handler.obtainMessage(3003).sendToTarget();
            return;
        }
        // Because && binds tighter than ||, this reads: the APK file exists, or the downloaded
        // size equals the record size and the temp file exists. Example: size 1000 with 1000 bytes
        // downloaded and a temp file present counts as finished, but 999 bytes does not.
        if (Util.getDownloadInfo(context) != null && (Util.getDownloadInfo(context).getApkFile(context).exists()
                || Util.getDownloadedSize(context) == Util.getDownloadInfo(context).size && Util.getDownloadInfo(context).getTempFile(context).exists())) {
            handler.removeMessages(4001);
            handler.obtainMessage(4001).sendToTarget();
            return;
        }
        SearchLog.v("updateSelf","Start Download !!!");
        downloadManager.pause();
        // Only type 1 updates post 3004 here; other types end after the pause call.
        if (upInfo.updateType == 1) {
            handler.removeMessages(3004);
            handler.obtainMessage(3004).sendToTarget();
        }
    }
    
    public final boolean shouldShowUpdate() {
       SearchLog.v("updateSelf","Util.isAppIsServices(mContext):" + Util.isAppIsServices(context) + "\n"
                + "Util.getEnrtyInfo(mContext):" + Util.getEnrtyInfo(context) + "\n"
                + "Util.getDialogVisible(mContext):" + Util.getDialogVisible(context) + "\n"
                + " (Util.isLauncerType(mContext):" + Util.isLauncerType(context) + "\n"
                + "UiCountUtils.isForeground():" + UiCounter.isForeground());
        // True only when isAppIsServices is false, no dialog is visible, and the middle test is
        // false; that test is UiCounter.isForeground() when isLauncerType holds and getEnrtyInfo
        // otherwise.
        return !Util.isAppIsServices(context)
                && !(Util.isLauncerType(context) ? UiCounter.isForeground() :	Util.getEnrtyInfo(context))
                && !Util.getDialogVisible(context);
    }
    
    /**
     * Reposts 3004 when the stored task is in status 2 and the update type is 1; a visible dialog,
     * no network, or a missing record or update info does nothing.
     */
    public final void checkReenter() {
        // 如果更新提示正在显示，则不用考虑任何情况
        if (Util.getDialogVisible(context)) {
            return;
        }
        if (!networkHelper.isConnected()) {
           SearchLog.v("updateSelf","DownloadInfo is network is error");
            return;
        }
        UpdateTaskInfo downInfo = Util.getDownloadInfo(this);
        HttpManager.UpdateInfo upInfo = Util.getUpdateInfo(context);
        if (downInfo != null && upInfo != null) {
           SearchLog.v("updateSelf","UpdateService from  re-enter activity!!" + " +" + downInfo.status);
            if (downInfo.status == 2
                    && upInfo.updateType == 1) {
                // An unregistered observer is only logged, and 3004 is posted either way.
                if (!downloadManager.isObserverRegistered("updateSelf")) {
                   SearchLog.v("updateSelf","UpdateService download server is dead" + downInfo.status);
                }
                handler.removeMessages(3004);
                handler.obtainMessage(3004).sendToTarget();
            }
        }
    }
    
    /**
     * Each call builds a new task because an AsyncTask runs only once; scheduling errors are
     * logged and swallowed, and then no result reaches onPostExecute.
     */
    public final void queryUpdate(int count) {
        try {
            new QueryTask(count)
                    .executeOnExecutor(UpdateMonitor.getExecutor());
        } catch (Exception e) {
            e.printStackTrace();
            SearchLog.e("updateSelf","queryRetry ERROR count = " + count + ", " + e.getMessage());
        }
    }
    
    /**
     * synchronized makes the check and clear of queryFinished atomic, so two concurrent callers
     * cannot both start query 0; no query starts after onDestroy has nulled updateMonitor.
     */
    public final synchronized void queryIfPending() {
        if (!(updateMonitor == null)) {
            SearchLog.v("updateSelf","mQueryFinished = " + queryFinished);
            if (queryFinished) {
                queryFinished = false;
                queryUpdate(0);
            }
        }
    }
    
}
