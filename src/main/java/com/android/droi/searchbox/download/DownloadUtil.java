/*
 * Static helpers with no shared state. formatSize turns byte counts into readable sizes, and
 * getFileLength reads a remote file's length with a HEAD request. openFile hands a finished file
 * to a viewer through the FileProvider authority, and startDownload queues the download dialog
 * work on the shared thread pool.
 */
package com.android.droi.searchbox.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.android.droi.searchbox.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import unnamed.DownloadDialogRunnable;
import unnamed.SearchLog;
import unnamed.ThreadPoolManager;

/**
 * Helpers of the download manager: sizes, file icons, the length of a remote file, opening a
 * downloaded file, and the download dialog for a page's download.
 */
public class DownloadUtil {
    /**
     * value is a MIME wildcard, and dir is the shared storage folder that files of this kind go
     * to.
     */
    public enum FormatEnum {
        IMG("image/*", Environment.DIRECTORY_PICTURES);

        public final String value;
        public final String dir;

        FormatEnum(String value, String dir) {
            this.value = value;
            this.dir = dir;
        }
    }

    /**
     * 1023 gives "1023B", 1536 gives "1.50KB", 5 MiB gives "5.00MB".
     */
    public static String formatSize(long size) {
        // The thresholds step by 1024, and every size of 1024 bytes or more gets two decimals.
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        // Anything from one gibibyte upward stays in GB, so 2048 GiB prints as "2048.00GB".
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static int getFileIconRes(String fileName) {
        // Only the name's ending decides, ignoring case. "App.APK" gets the APK icon; null or any
        // other name gets the generic one.
        return fileName != null && fileName.toLowerCase().endsWith(".apk") ? R.drawable.download_icon_apk : R.drawable.download_icon_file;
    }

    /**
     * The Content-Length of url, or 0 when it can't be had.
     */
    public static long getFileLength(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // HEAD asks for the headers without the body. This call does network I/O, so it has to
            // run off the Android main thread.
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(10000);
            // A missing or unknown length comes back as -1 and is clamped to 0, the same result a
            // failure gives.
            return Math.max(0, conn.getContentLengthLong());
        } catch (Exception e) {
            SearchLog.e("DownloadUtil", "getFileLength err:" + e);
            return 0;
        } finally {
            if (conn != null) {
                // The finally block releases the connection after success and after failure alike.
                conn.disconnect();
            }
        }
    }

    /**
     * Gives exactly what getFileLength gives, including 0 on failure.
     */
    public static long getTotalSize(String url) {
        return getFileLength(url);
    }

    /**
     * Opens a downloaded file with the app that views its type.
     */
    public static void openFile(Context context, String path, String url) {
        try {
            File file = new File(path);
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The content URI can only be built when the FileProvider with this authority covers
            // the file's folder. Otherwise the call throws, and the user sees the cannot-open
            // toast instead.
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.android.droi.searchbox.share", file),
                    type == null ? "*/*" : type);
            // NEW_TASK allows starting from a context that is not an activity, and the read grant
            // lets the viewer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            SearchLog.e("DownloadUtil", "openFile " + url + " err:" + e);
            SearchLog.showToast(context, context.getString(R.string.cannot_open_file));
        }
    }

    public static void startDownload(boolean browserMode, String url, Activity activity, String mimeType) {
        // Returns at once; the dialog work runs on a pool thread, carrying the URL, the activity
        // and the browser mode.
        ThreadPoolManager.getInstance().getExecutor().execute(new DownloadDialogRunnable(url, activity, browserMode));
    }

    public static void startDownload(String url, Activity activity, String mimeType) {
        // Same as the full form with browser mode off.
        startDownload(false, url, activity, mimeType);
    }
}
