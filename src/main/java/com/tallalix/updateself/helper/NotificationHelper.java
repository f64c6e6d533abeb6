/*
 * Builds and posts the self-update notifications: update ready, paused download, progress, errors,
 * download finished and install finished. Every notice uses the one id 88766, so each new one
 * replaces the last. Most methods first call cancelNotification, which also clears the paused
 * flag. The constructor registers a low-importance channel on Android O and later and stores the
 * small icon in a static field shared by all instances. Texts are looked up by resource name
 * through ResourceHelper, and the ready, paused, progress and download-finished notices post
 * nothing when Util.getUpdateInfo returns null.
 */
package com.tallalix.updateself.helper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.widget.NotificationEndButton;

import unnamed.SearchLog;
import unnamed.TextFormatKt;
import unnamed.ResourceHelper;
import unnamed.DeviceInfo;

public class NotificationHelper {
    public Context context;
    public NotificationManager notificationManager;

    @SuppressLint("WrongConstant")
    public NotificationHelper(Context context) {
        // Only the application context is stored, but the manager is fetched from the context
        // passed in.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on; channelId is declared below but is already set here,
        // because field initializers run before the constructor body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "更新提醒";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);

            if (null != notificationManager) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // A result of -1 from Util.getNotificationIconId selects the drawable named
        // updateself_ic_notify_small. Because the field is static, the choice made by the last
        // constructed helper applies to every instance.
        smallIconId = Util.getNotificationIconId(this.context) == -1 ? ResourceHelper.getDrawableId(NotificationHelper.this.context, "updateself_ic_notify_small") : Util.getNotificationIconId(this.context);
    }

    /**
     * Clearing paused here means that any later notice other than a mobile pause leaves isPaused
     * false.
     */
    public void cancelNotification() {
        paused = false;
        notificationManager.cancel(88766);
    }

    /**
     * Shared by all instances and set by each constructor; it stays 0 until a constructor has run.
     */
    public static int smallIconId;

    /**
     * Reads the label of this app's own package from the package manager and casts it to String.
     */
    public String getAppName() {
        PackageManager pm = null;
        ApplicationInfo info = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            info = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pm.getApplicationLabel(info);
    }

    /**
     * Channel created in the constructor and passed to every builder on Android O and later.
     */
    public final String channelId = "update_id";
    public final String channelName = "更新提醒";

    /**
     * Title is the app name, and the text joins the formatted version and size. The end button
     * broadcasts the install action to the package given by Util.getBroadcastPackage.
     */
    @SuppressLint("WrongConstant")
    public void notifyUpdateReady() {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);

        if (info == null) {
            return;
        }

        String title = getAppName();
        // The text is the version string, one space, then the size string; each is a resource
        // format that takes one argument.
        String content = context.getString(ResourceHelper.getStringId(context, "updateself_version_code"), info.versionCode);

        content += " ";
        content += context.getString(ResourceHelper.getStringId(context, "updateself_version_size"), DeviceInfo.formatSize(info.fileSize));
        Intent notificationIntent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        notificationIntent.setPackage(Util.getBroadcastPackage(context.getApplicationContext()));
        // Request code 0 with the same action and package yields one shared PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with this intent's, which drops any
        // ignore_mobile set by notifyUpdatePaused.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent
                .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationEndButton.Builder builder = null;
        Notification notification;
        // Only the O branch passes the channel id; otherwise the two builders are identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationEndButton.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setButtonText(context.getText(ResourceHelper.getStringId(context, "updateself_update_right_now")))
                    .setButtonIntent(contentIntent);
        } else {
            builder = new NotificationEndButton.Builder(context)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setButtonText(context.getText(ResourceHelper.getStringId(context, "updateself_update_right_now")))
                    .setButtonIntent(contentIntent);
        }
        // build() is used above JELLY_BEAN and getNotification() at or below it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        // Auto-cancel removes the notice once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Cancelling first also resets paused before the new notice goes out under the same id.
        cancelNotification();
        notificationManager.notify(88766, notification);
    }

    /**
     * When isMobile is true the text offers to continue on mobile data, otherwise it reports a
     * network error. In both cases the button broadcasts the install action.
     */
    public void notifyUpdatePaused(boolean isMobile) {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);

        if (info == null) return;
        String title = getAppName();

        CharSequence content;
        if (isMobile) {
            content = context.getText(ResourceHelper.getStringId(context, "updateself_download_continue_mobile"));
        } else {
            content = context.getText(ResourceHelper.getStringId(context, "updateself_network_error"));
        }
        SearchLog.v("NotifyHelper", "notifyUpdatePaused isMobile " + isMobile);

        Intent notificationIntent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        notificationIntent.setPackage(Util.getBroadcastPackage(context.getApplicationContext()));

        // The receiver reads this extra; through FLAG_UPDATE_CURRENT it overwrites the extras of
        // the shared PendingIntent.
        notificationIntent.putExtra("ignore_mobile", isMobile);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent
                .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationEndButton.Builder builder = null;
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationEndButton.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setButtonText(context.getText(ResourceHelper.getStringId(context, "updateself_download_continue")))
                    .setButtonIntent(contentIntent);
        } else {
            builder = new NotificationEndButton.Builder(context)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setButtonText(context.getText(ResourceHelper.getStringId(context, "updateself_download_continue")))
                    .setButtonIntent(contentIntent);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        cancelNotification();
        notificationManager.notify(88766, notification);
        // Set after cancelNotification has cleared it, so isPaused is true only while the latest
        // notice is a mobile pause.
        paused = isMobile;
    }

    /**
     * Ongoing progress notice at minimum priority. It skips cancelNotification, so each call
     * replaces the previous notice in place and leaves paused unchanged.
     */
    @SuppressLint("WrongConstant")
    public void notifyProgress(int progress, int total) {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);

        if (info == null) return;
        String title = getAppName();

        // The float cast keeps the fraction: 250 of 1000 gives 0.25, where integer division would
        // give 0.
        String content = TextFormatKt.formatPercent(progress / (float) total);

        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setProgress takes the maximum first, then the current value, and false keeps the bar
            // determinate.
            builder = new Notification.Builder(context, channelId)
                    .setOngoing(true)
                    .setSmallIcon(smallIconId)
                    .setProgress(total, progress, false)
                    .setContentTitle(title)
                    .setContentText(content);
        } else {
            builder = new Notification.Builder(context.getApplicationContext())
                    .setOngoing(true)
                    .setSmallIcon(smallIconId)
                    .setProgress(total, progress, false)
                    .setContentTitle(title)
                    .setContentText(content);
        }

        Notification notification = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Minimum priority is applied only on the build() path.
            notification = builder.setPriority(Notification.PRIORITY_MIN).build();
        } else {
            notification = builder.getNotification();
        }
        notificationManager.notify(88766, notification);
    }

    /**
     * Only reasons 11 (not enough space) and 12 (downloaded file error) are accepted. Any other
     * value throws IllegalArgumentException before anything is cancelled or posted. This notice
     * needs no update info.
     */
    public void notifyError(int reason) {
        String title = getAppName();
        Notification notification = null;
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title);
        } else {
            builder = new Notification.Builder(context)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title);
        }

        switch (reason) {
            case 11:
                builder.setContentText(context.getString(ResourceHelper.getStringId(context, "updateself_no_enough_space_notice")));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    notification = builder.build();
                } else {
                    notification = builder.getNotification();
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case 12:
                builder.setContentText(context.getString(ResourceHelper.getStringId(context, "updateself_downloaded_file_error")));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    notification = builder.build();
                } else {
                    notification = builder.getNotification();
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;

            default:
                throw new IllegalArgumentException("Unknown flag " + reason);
        }

        cancelNotification();
        notificationManager.notify(88766, notification);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Within this class, only cancelNotification writes false and notifyUpdatePaused writes its
     * argument.
     */
    public boolean paused = false;

    /**
     * Unlike the broadcast-based notices, tapping this one starts UpdateSelfService with startFlag
     * 4001. The title formats the app name into the download-finished resource, and the text
     * repeats the version and size.
     */
    @SuppressLint("WrongConstant")
    public void notifyDownloadSuccess() {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(context);

        if (info == null) {
            return;
        }

        String title = context.getString(ResourceHelper.getStringId(context, "updateself_download_sucessed"), getAppName());
        String content = context.getString(ResourceHelper.getStringId(context, "updateself_version_code"), info.versionCode);

        content += " ";
        content += context.getString(ResourceHelper.getStringId(context, "updateself_version_size"), DeviceInfo.formatSize(info
                .fileSize));
        Intent notificationIntent = new Intent(context, UpdateSelfService.class);
        notificationIntent.putExtra("startFlag", 4001);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one service
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getService(context, 0, notificationIntent, PendingIntent
                .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = null;
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(contentIntent);
        } else {
            builder = new Notification.Builder(context)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(contentIntent);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        cancelNotification();
        notificationManager.notify(88766, notification);
    }

    /**
     * Needs no update info. The congratulations text becomes the title and the app-name message
     * the body.
     */
    @SuppressLint("WrongConstant")
    public void notifyInstallSuccess() {
        String title = context.getString(ResourceHelper.getStringId(context, "updateself_notify_success_arg"), getAppName());
        Notification.Builder builder = null;

        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(context.getText(ResourceHelper.getStringId(context, "updateself_notify_success_congrate")))
                    .setContentText(title);
        } else {
            builder = new Notification.Builder(context)
                    .setSmallIcon(smallIconId)
                    .setContentTitle(context.getText(ResourceHelper.getStringId(context, "updateself_notify_success_congrate")))
                    .setContentText(title);
        }

        // Tapping broadcasts the install-ok action, limited by setPackage to the package from
        // Util.getBroadcastPackage.
        Intent notificationIntent = new Intent("com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION");

        notificationIntent.setPackage(Util.getBroadcastPackage(context.getApplicationContext()));
        builder.setContentIntent(PendingIntent
                .getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Cancelling first also resets paused, and the success notice then replaces whatever used
        // the shared id.
        cancelNotification();
        notificationManager.notify(88766, notification);
    }
}
