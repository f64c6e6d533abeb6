/*
 * Posts push notifications and keeps no more than a configured number of them on screen. The ids
 * of posted notifications are held newest first in a static list. restoreIds rebuilds that list
 * from AdPrefs, and showNotification saves it back after each post. showNotification cancels the
 * oldest extra notifications, builds the new one with buildNotification, posts it under a random
 * id and records that id.
 */
package com.android.droi.searchbox.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.android.droi.searchbox.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdPrefs;
import unnamed.SearchLog;
import unnamed.Analytics;
import unnamed.ConfigManager2;

public class TN_NotificationManager {

    /**
     * Every showNotification call replaces this with the configured push_max_count, so 2 holds
     * only until the first call.
     */
    public static int maxCount = 2;
    /**
     * Index 0 holds the most recently posted id, because new ids are inserted at the front.
     */
    public static List<Integer> notificationIds = new ArrayList<>();

    public enum STATE {IDLE, DOING, DONE}

    /**
     * This class never changes state itself; getState and setState only store and return it for
     * callers.
     */
    public static STATE state;

    public static STATE getState() {
        return state;
    }

    /**
     * Parses the saved comma-separated ids and appends them to the current list. A piece that is
     * not an integer is logged and skipped, so "5,x,7" adds 5 and 7.
     */
    public static void restoreIds(Context context) {
        String s = AdPrefs.getNotificationIds(context);
        if (!TextUtils.isEmpty(s)) {
            final String[] split = s.split(",");
            for (String s1 : split) {
                try {
                    notificationIds.add(Integer.parseInt(s1));
                } catch (Exception ex) {
                    SearchLog.v("TN_NotificationManager", "initIds err:" + ex.toString());
                }
            }
        }
        SearchLog.v("TN_NotificationManager", "initIds:" + notificationIds);
    }

    public static void setState(STATE state) {
        TN_NotificationManager.state = state;
    }

    /**
     * The method is synchronized on the class, so the trim, post and save steps of two callers
     * never interleave on the shared id list.
     */
    public synchronized static void showNotification(Context mContext, String key, String value, CharSequence tickerText, PendingIntent contentIntent, PendingIntent deleteIntent) {
//清空之前的
        int count = new Random(System.nanoTime()).nextInt();

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        maxCount = ConfigManager2.getInstance(mContext).getConfig().getPush_max_count();
        SearchLog.v("TN_NotificationManager", "showSize: " + maxCount + ", ids.size()=" + (notificationIds != null ? notificationIds.size() : null) + ",new v3 id:" + count);

        // Trims before posting so that the list ends at exactly maxCount. Indexes from maxCount -
        // 1 upward are cancelled and removed, walking from the end so that removals do not shift
        // the indexes still to visit. With maxCount 2 and ids [a, b, c], c and b are removed,
        // leaving [a], and the new id makes [new, a].
        if (notificationIds != null && notificationIds.size() >= maxCount) {
            try {
                for (int i = notificationIds.size() - 1; i >= 0; i--) {
                    if (i >= maxCount - 1) {
                        try {
                            int old_id = notificationIds.get(i);
                            manager.cancel(old_id);
                            notificationIds.remove(i);
                            SearchLog.v("TN_NotificationManager", "call notification old id: " + old_id + ",i:" + i);
                        } catch (Exception ex) {
                            SearchLog.e("TN_NotificationManager", "call notification cancel  remove err: " + ex.toString());
                        }
                    }
                }
            } catch (Exception ex) {
                SearchLog.e("TN_NotificationManager", "call notification  for err: " + ex.toString());
            }
        }
        Notification notification = buildNotification(mContext, key, value, tickerText);
        // The caller's delete and content intents are attached to the built notification directly
        // rather than through the builder.
        notification.deleteIntent = deleteIntent;
        notification.contentIntent = contentIntent;
        manager.notify(count, notification);
        Analytics.onNotificationShown(mContext);
        // The id is recorded only after notify returns, and then the whole list is saved so that
        // restoreIds can reload it.
        notificationIds.add(0, count);
        String join = TextUtils.join(",", notificationIds);
        AdPrefs.saveNotificationIds(mContext, join);
        SearchLog.v("TN_NotificationManager", "showNotification idsS:" + join);
    }

    public static Notification buildNotification(Context mContext, String key, String value, CharSequence tickerText) {
        Notification build = null;
        SearchLog.e("TN_NotificationManager", "getNotification title:" + key + ", text=" + value);
        // From Android O a notification must name a channel, so a high-importance channel is
        // created first; creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "channel_id";
            String CHANNEL_ONE_NAME = "最新资讯";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            Notification.Builder builder = new Notification.Builder(mContext, CHANNEL_ONE_ID);
            build = builder.setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notification_large_icon)).setSmallIcon(R.drawable.notification_large_icon).setContentTitle(key).setContentText(value).setTicker(tickerText).setAutoCancel(true).build();
        } else {
            Notification.Builder builder = new Notification.Builder(mContext);
            build = builder.setWhen(System.currentTimeMillis()).
                    setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notification_large_icon)).
                    setSmallIcon(R.drawable.notification_large_icon).
                    setContentTitle(key).setContentText(value).setTicker(tickerText).
                    setAutoCancel(true).
                    build();
        }
        return build;
    }

}
