/*
 * Keeps the self-update module's state as keys in one private preferences file, and offers the
 * file, storage and package helpers the update flow uses with it. The update offer is stored as
 * Gson JSON and the download record as UpdateTaskInfo's record string, both written with commit()
 * so they are on disk when the call returns; counters, flags and timestamps use apply(). The
 * download directory is app-specific external storage with an internal fallback, and checkSdCard
 * and getDownloadFile resolve their paths through it. notifyStateChanged sends a state-change
 * action that only this app's own package receives.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.StatFs;

import com.google.gson.Gson;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.update.UpdateMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import unnamed.SearchLog;
import unnamed.UpdateTaskInfo;

/**
 * State of the self-update module, kept in the preferences file "updateself", and its file and
 * package helpers.
 */
public class Util {
    /**
     * Goes through the application context, so every caller reads and writes the same "updateself"
     * file whatever Context it holds.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("updateself", Context.MODE_PRIVATE);
    }

    public static HttpManager.UpdateInfo getUpdateInfo(Context context) {
        String json = prefs(context).getString("update_info", null);
        // Null when no offer is stored; a new Gson is built on every call.
        return json == null ? null : new Gson().fromJson(json, HttpManager.UpdateInfo.class);
    }

    public static void saveUpdateInfo(Context context, HttpManager.UpdateInfo info) {
        // A null info writes a null string, which SharedPreferences treats as removing the key, so
        // getUpdateInfo then returns null; commit() blocks until the write is done.
        prefs(context).edit().putString("update_info", info == null ? null : new Gson().toJson(info)).commit();
    }

    public static UpdateTaskInfo getDownloadInfo(Context context) {
        String record = prefs(context).getString("download_info", null);
        // The stored string is parsed by UpdateTaskInfo's constructor, the counterpart of the
        // toRecordString written by saveDownloadInfo.
        return record == null ? null : new UpdateTaskInfo(record);
    }

    /**
     * A null record clears the stored one.
     */
    public static void saveDownloadInfo(Context context, UpdateTaskInfo info) {
        prefs(context).edit().putString("download_info", info == null ? null : info.toRecordString()).commit();
    }

    public static void clearDownloadInfo(Context context) {
        // The record is cleared synchronously through commit() and the byte counter asynchronously
        // through apply(); both read as cleared at once in this process, because apply() updates
        // the in-memory values before it writes.
        saveDownloadInfo(context, null);
        setDownloadedSize(context, 0);
    }

    public static int getDownloadedSize(Context context) {
        // Held as an int, so it counts bytes only up to Integer.MAX_VALUE (about 2 GiB), while
        // getTotalSize returns a long; 0 when nothing was saved.
        return prefs(context).getInt("downloaded_size", 0);
    }

    public static void setDownloadedSize(Context context, int size) {
        prefs(context).edit().putInt("downloaded_size", size).apply();
    }

    /**
     * The size of the update on offer, 0 without one.
     */
    public static long getTotalSize(Context context) {
        HttpManager.UpdateInfo info = getUpdateInfo(context);
        return info == null ? 0 : info.fileSize;
    }

    public static int getDownloadSize(Context context) {
        // Stored under its own key, "dialog_download_size", apart from the "downloaded_size"
        // counter above.
        return prefs(context).getInt("dialog_download_size", 0);
    }

    public static void setDownloadSize(Context context, int size) {
        prefs(context).edit().putInt("dialog_download_size", size).apply();
    }

    public static void setDownloadError(Context context, boolean error) {
        prefs(context).edit().putBoolean("download_error", error).apply();
    }

    public static String getStorageRoot() {
        // Ends with the separator, so a file name can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getBasePath() {
        return getStorageRoot();
    }

    public static String getDownloadDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory then takes its place.
        File dir = context.getExternalFilesDir("updateself");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "updateself");
        }
        // The result of mkdirs is not checked; checkSdCard reports 0 when the directory still does
        // not exist.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File getDownloadFile(Context context, String name) {
        return new File(getDownloadDir(context), name);
    }

    /**
     * 0 when there is no storage, 2 when fewer than needBytes are free, 1 otherwise.
     */
    public static int checkSdCard(Context context, long needBytes) {
        File dir = new File(getDownloadDir(context));
        if (!dir.exists()) {
            return 0;
        }
        // For example, with 30 MB available and needBytes of 50 MB the result is 2; with 80 MB
        // available it is 1. getAvailableBytes counts only the space this app can use.
        return new StatFs(dir.getAbsolutePath()).getAvailableBytes() < needBytes ? 2 : 1;
    }

    public static String getApkPackageName(String apkPath) {
        // Needs a running UpdateMonitor for its context; with none, or when the package manager
        // cannot parse the archive, the result is an empty string.
        PackageInfo info = UpdateMonitor.sInstance == null ? null
                : UpdateMonitor.sInstance.context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? "" : info.packageName;
    }

    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large APK is hashed without being loaded whole.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, giving a 32-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            SearchLog.e("Util", "md5 err:" + e);
            return "";
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Null when the package is not installed (NameNotFoundException) or when the lookup
            // fails in any other way.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This getter and the three below all return this app's own package name.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getTargetPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static String getBroadcastPackage(Context context) {
        return context.getPackageName();
    }

    /**
     * The application sets no android:process, so its main process bears the package name.
     */
    public static String getMainProcessName(Context context) {
        return context.getPackageName();
    }

    public static int getOldVersionCode(Context context) {
        // -1 when no version code has been saved yet.
        return prefs(context).getInt("old_version_code", -1);
    }

    public static void saveVersionCode(Context context, int versionCode) {
        prefs(context).edit().putInt("old_version_code", versionCode).apply();
    }

    public static long getLastCheckTime(Context context) {
        // 0 when no check time has been saved.
        return prefs(context).getLong("last_check_time", 0);
    }

    public static void setLastCheckTime(Context context, long time) {
        prefs(context).edit().putLong("last_check_time", time).apply();
    }

    public static long getLastQueryTime(Context context) {
        // 0 when no query time has been saved.
        return prefs(context).getLong("last_query_time", 0);
    }

    public static void setLastQueryTime(Context context, long time) {
        prefs(context).edit().putLong("last_query_time", time).apply();
    }

    /**
     * True once a query has answered.
     */
    public static boolean hasEntered(Context context) {
        return isQueried(context);
    }

    public static boolean isQueried(Context context) {
        return prefs(context).getBoolean("queried", false);
    }

    public static void setQueried(Context context, boolean queried) {
        prefs(context).edit().putBoolean("queried", queried).apply();
    }

    public static int getProgressPid(Context context) {
        // -1 when no pid has been stored.
        return prefs(context).getInt("progress_pid", -1);
    }

    public static void setProgressPid(Context context, int pid) {
        prefs(context).edit().putInt("progress_pid", pid).apply();
    }

    /**
     * Stores the notification icon the builder passes in.
     */
    public static void setNotificationIconId(Context context, int iconId) {
        prefs(context).edit().putInt("notification_icon", iconId).apply();
    }

    public static int getNotificationIconId(Context context) {
        // -1 when setNotificationIconId was never called.
        return prefs(context).getInt("notification_icon", -1);
    }

    public static int getRetryCount(Context context) {
        UpdateTaskInfo info = getDownloadInfo(context);
        // 1 only when a download record exists and its status is 3; 0 otherwise, including when
        // there is no record.
        return info != null && info.status == 3 ? 1 : 0;
    }

    public static boolean isAutoQueryEnabled(Context context) {
        // Reads the same "auto_update" key that setAutoUpdateEnabled writes; true until it is set
        // to false.
        return prefs(context).getBoolean("auto_update", true);
    }

    public static void setAutoUpdateEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("auto_update", enabled).apply();
    }

    public static void setAutoDownloadEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("auto_download", enabled).apply();
    }

    public static boolean isAutoDownloadDisabled(Context context) {
        // The stored flag defaults to true, so this returns false until
        // setAutoDownloadEnabled(false) is called.
        return !prefs(context).getBoolean("auto_download", true);
    }

    public static boolean isDialogShowing(Context context) {
        return prefs(context).getBoolean("dialog_showing", false);
    }

    public static boolean getDialogVisible(Context context) {
        // Same value as isDialogShowing.
        return isDialogShowing(context);
    }

    public static void setDialogShowing(Context context, boolean showing) {
        prefs(context).edit().putBoolean("dialog_showing", showing).apply();
    }

    /**
     * True while one of the app's activities is in front (ActivityTracker turns auto update on
     * then).
     */
    public static boolean getEnrtyInfo(Context context) {
        // True only when the "auto_update" flag (default true) is set and UiCounter reports the
        // app in the foreground.
        return prefs(context).getBoolean("auto_update", true) && unnamed.UiCounter.isForeground();
    }

    public static boolean isAppIsServices(Context context) {
        // Always false; the context is ignored.
        return false;
    }

    public static boolean isLauncerType(Context context) {
        // Always false; the context is ignored.
        return false;
    }

    public static void notifyStateChanged(Context context) {
        Intent intent = new Intent("com.tallalix.updateself.action.STATE_CHANGED");
        // Setting the package makes the broadcast explicit, so only receivers inside this app get
        // it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
