/*
 * Keeps one progress notification per download task id, all on one low-importance channel. init
 * must run once before getInstance, which returns null until then. showNotification builds and
 * stores the builder for an id. updateProgress and showErrorNotification reuse that stored builder
 * and do nothing for an id that was never shown. removeNotification and cancel drop the builder
 * and clear the notice.
 */
package com.pelnefen.sandbox.download;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mgc.leto.game.base.bean.GameModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The download notices, one per task id; a tap opens the given activity with the game's app id
 * and the task id.
 */
public class DownloadTaskManager {
    private static final String CHANNEL = "leto_download";
    private static DownloadTaskManager instance;
    private final NotificationManager manager;
    private final Context context;
    /**
     * Builders by task id; showing the same id again replaces the earlier builder.
     */
    private final Map<Integer, NotificationCompat.Builder> notices = new HashMap<>();

    private DownloadTaskManager(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "游戏下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold on to an activity that
            // was passed in.
            instance = new DownloadTaskManager(context.getApplicationContext());
        }
    }

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    public void showNotification(int id, GameModel model, Application app, Class<?> activity, int progress) {
        // With notifications off in LetoDownloader, nothing is shown or stored. Later progress and
        // error calls for this id then do nothing as well.
        if (!LetoDownloader.enableNotification()) {
            return;
        }
        Intent intent = new Intent(app, activity).putExtra("app_id", model.getAppId()).putExtra("ID", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An icon id of 0 from LetoDownloader means none was set, so the system download icon is
        // used.
        int icon = LetoDownloader.getNotificitionIcon() != 0 ? LetoDownloader.getNotificitionIcon() : android.R.drawable.stat_sys_download;
        // The task id is also the PendingIntent request code, so each task keeps its own intent,
        // and FLAG_UPDATE_CURRENT refreshes the extras when an id is reused. Progress uses a 0 to
        // 100 scale.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon)
                .setContentTitle(model.getName()).setContentText("下载中").setProgress(100, progress, false).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notices.put(id, builder);
        manager.notify(id, builder.build());
    }

    public void updateProgress(int id, int progress, String appId) {
        NotificationCompat.Builder builder = notices.get(id);
        if (builder != null) {
            // At 100 or more the text switches to the finished prompt. Below that it shows the
            // percent, so 42 gives "42%".
            builder.setProgress(100, progress, false).setContentText(progress >= 100 ? "下载完成，点击开始游戏" : progress + "%");
            manager.notify(id, builder.build());
        }
    }

    public void showErrorNotification(int id, String msg) {
        NotificationCompat.Builder builder = notices.get(id);
        if (builder != null) {
            // A max and progress of 0 with indeterminate off removes the bar, leaving only the
            // message.
            builder.setProgress(0, 0, false).setContentText(msg);
            manager.notify(id, builder.build());
        }
    }

    public void removeNotification(int id) {
        // With the builder dropped, a later updateProgress for this id finds nothing and cannot
        // bring the notice back.
        notices.remove(id);
        manager.cancel(id);
    }

    public void cancel(int id) {
        removeNotification(id);
    }
}
