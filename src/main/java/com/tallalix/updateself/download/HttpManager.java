/*
 * Checks a server for a newer build of the running app and downloads the offered APK. queryUpdate
 * posts the package name and version code to queryUrl, which the first constructor call reads from
 * manifest meta-data, and it saves a newer offer through Util. startDownload hands an
 * UpdateTaskInfo to okdownload with an HttpDownloadListener. That listener reports back through
 * the static accessors, which set totalLength, resultCode and finished and forward progress and
 * completion to the optional DownloadListener. queryUpdate blocks on the network, so it needs a
 * background thread.
 */
package com.tallalix.updateself.download;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.liulishuo.okdownload.DownloadTask;
import com.tallalix.updateself.helper.Util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.DownloadListener;
import unnamed.HttpDownloadListener;
import unnamed.SearchLog;
import unnamed.ProcessInfo;
import unnamed.UpdateTaskInfo;

/**
 * The update query (POST to the manifest meta-data UPDATESELF_UPDATEURL) and the download of the
 * offered APK through okdownload.
 */
public class HttpManager {
    /**
     * Static, shared by all instances, and filled only while it is null. If doPost runs before any
     * constructor, new URL(null) throws MalformedURLException, an IOException.
     */
    public static String queryUrl;
    public final Context context;
    public final String tag;
    /**
     * May be null; notifyProgress and notifyFinished check for null before calling it.
     */
    public final DownloadListener listener;
    public DownloadTask task;
    public long totalLength;
    public int resultCode;
    public boolean finished;

    /**
     * What the update route offers: {head, body{errorCode, title, content, policy, ver, fileUrl,
     * md5, totalSize, timeInterval}}.
     */
    public static class UpdateInfo {
        public String title;
        public String content;
        public int policy;
        public int versionCode;
        public String versionName;
        public String url;
        public String md5;
        public long fileSize;
        public int updateFrequency = 24;
        public int updateType;
        public int updateMode;
        public String appName;
    }

    public HttpManager(Context context) {
        this(context, "HttpManager", null);
    }

    public HttpManager(Context context, String tag, DownloadListener listener) {
        // Stores the application context, so a long download does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.tag = tag;
        this.listener = listener;
        if (queryUrl == null) {
            queryUrl = ProcessInfo.getMetaData(this.context, "UPDATESELF_UPDATEURL");
        }
    }

    public String getQueryContent() {
        PackageInfo info = Util.getPackageInfo(context, context.getPackageName());
        try {
            return new JSONObject().put("pkg", context.getPackageName())
                    .put("ver", info == null ? 0 : info.versionCode).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /**
     * Static and synchronous: opens queryUrl, sends content as UTF-8 JSON with the appKey header,
     * and returns the whole reply as a UTF-8 string.
     */
    public static String doPost(String appKey, String content) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(queryUrl).openConnection();
        try {
            // Ten seconds each for connecting and for every read, so an unresponsive server ends
            // in an IOException rather than a hang.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("appKey", appKey);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content.getBytes("UTF-8"));
            }
            // Any status other than 200 becomes an IOException, which queryUpdate turns into
            // result 2.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("update query http " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
                // Bytes are collected first and decoded once, so a multi-byte character split
                // across reads decodes correctly.
                return bytes.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The background query: 0 when a newer version is offered (saved with Util.saveUpdateInfo),
     * 1 when not, 2 when the route can't be reached.
     */
    public int queryUpdate() {
        String response;
        try {
            response = doPost(ProcessInfo.getAppKey(context), getQueryContent());
        } catch (IOException e) {
            SearchLog.e(tag, "query err:" + e);
            // 2 is returned only when the request fails; the check time below is not recorded in
            // that case.
            return 2;
        }
        // Recorded once the server has answered, whether or not the reply parses or offers an
        // update.
        Util.setLastCheckTime(context, System.currentTimeMillis());
        try {
            // The reply's body field is read as a string and parsed a second time.
            JSONObject body = new JSONObject(new JSONObject(response).getString("body"));
            PackageInfo current = Util.getPackageInfo(context, context.getPackageName());
            // Three cases return 1: errorCode missing or nonzero, no package info, or ver not
            // above the installed version. For example, with 12 installed, an offer of 12 returns
            // 1 and an offer of 13 continues.
            if (body.optInt("errorCode", -1) != 0 || current == null || body.getInt("ver") <= current.versionCode) {
                return 1;
            }
            UpdateInfo info = new UpdateInfo();
            // A missing required field throws JSONException and falls to the catch, which returns
            // 1 with nothing saved.
            info.title = body.getString("title");
            info.content = body.getString("content");
            info.policy = body.getInt("policy");
            // updateType and updateMode both take the policy value, since the reply has no
            // separate fields for them.
            info.updateType = info.policy;
            info.updateMode = info.policy;
            info.versionCode = body.getInt("ver");
            info.versionName = String.valueOf(info.versionCode);
            info.url = body.getString("fileUrl");
            info.md5 = body.getString("md5");
            info.fileSize = body.getLong("totalSize");
            // Defaults to 24 when timeInterval is absent, the same as the field's initial value.
            info.updateFrequency = body.optInt("timeInterval", 24);
            info.appName = context.getPackageName();
            Util.saveUpdateInfo(context, info);
            return 0;
        } catch (Exception e) {
            SearchLog.e(tag, "query parse err:" + e);
            return 1;
        }
    }

    /**
     * Starts (or resumes) the download of info into its temp file.
     */
    public void startDownload(UpdateTaskInfo info) {
        // Cleared before the new task starts, so a finished flag left by an earlier download is
        // not read as this one's.
        finished = false;
        // Every call replaces the task field, so stop can cancel only the latest task.
        task = new DownloadTask.Builder(info.url, Util.getDownloadDir(context), info.getTempFileName())
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .build();
        // enqueue runs asynchronously; the listener receives this manager and info so it can
        // report progress and the result.
        task.enqueue(new HttpDownloadListener(this, info));
    }

    public void stop() {
        // Does nothing before the first startDownload.
        if (task != null) {
            task.cancel();
        }
    }

    // accessors used by HttpDownloadListener

    public static void resetResultCode(HttpManager manager) {
        manager.resultCode = -1;
    }

    public static void logShowsProgress(HttpManager manager, boolean showProgress) {
        if (showProgress) {
            SearchLog.v(manager.tag, "download shows progress");
        }
    }

    public static void setTotalLength(HttpManager manager, long totalLength) {
        manager.totalLength = totalLength;
    }

    public static long getTotalLength(HttpManager manager) {
        return manager.totalLength;
    }

    public static Context getContext(HttpManager manager) {
        return manager.context;
    }

    public static void notifyProgress(HttpManager manager, int current, int total) {
        // Progress and completion reach the outside listener only if one was passed in; the
        // one-argument constructor passes none.
        if (manager.listener != null) {
            manager.listener.onProgress(current, total);
        }
    }

    public static void setFinished(HttpManager manager, boolean finished) {
        manager.finished = finished;
    }

    public static void setResultCode(HttpManager manager, int resultCode) {
        manager.resultCode = resultCode;
    }

    public static int getResultCode(HttpManager manager) {
        return manager.resultCode;
    }

    public static void notifyFinished(HttpManager manager, int resultCode) {
        if (manager.listener != null) {
            manager.listener.onFinished(resultCode);
        }
    }
}
