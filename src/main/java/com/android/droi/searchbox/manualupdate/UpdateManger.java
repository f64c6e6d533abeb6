/*
 * Runs one self-update pass. It checks the network and a PathUtils gate, then queries the URL that
 * PathUtils.getMetaData returns for UPDATESELF_UPDATEURL. If a downloaded package's MD5 matches
 * the stored one, it installs that package. Otherwise it starts a download through
 * UpdateController, but only when the reply's auxiliaryPolicy allows the current network. Two
 * fields carry state between calls: updateState stops passes from overlapping, and queryResult
 * records the last query outcome and marks a query in progress. A single instance is shared
 * through getInstance.
 */
package com.android.droi.searchbox.manualupdate;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import unnamed.SearchLog;
import unnamed.HttpTaskHelper;
import unnamed.PreferenceStore;
import unnamed.PathUtils;
import unnamed.SystemInfo;
import unnamed.UpdateController;

public class UpdateManger {
    public static String appKey = "YOUR_APP_KEY";
    public Context context;
    public QueryRes queryResult = QueryRes.UNINTIAL;
    public UpdateController downloader;
    public UpdateState updateState = UpdateState.IDLE;
    public static UpdateManger instance;

    public UpdateManger(Context mContext) {
        context = mContext;
        if (downloader == null) {
            downloader = UpdateController.getInstance(context);
        }
    }

    /**
     * The first caller's context is kept for the life of the instance, and later contexts are
     * ignored.
     */
    public synchronized static UpdateManger getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateManger.class) {
                instance = new UpdateManger(context);
            }
        }
        return instance;
    }

    /**
     * Without a usable network only queryResult changes, and updateState stays as it was. A
     * RUNNING state drops the call. After ERROR the pass retries at once and skips the
     * shouldCheckUpdate gate, which otherwise decides whether to query at all.
     */
    public void startUpdate() {
        SearchLog.v("download_updateSelf_UpdateManger", "startUpdate state:" + updateState);
        if (!SystemInfo.isNetworkUsable(context)) {
            queryResult = QueryRes.HTTP_ERROR;
            SearchLog.e("download_updateSelf_UpdateManger", "startUpdate network is not connected!!!");
        } else if (updateState == UpdateState.RUNNING) {
            SearchLog.e("download_updateSelf_UpdateManger", "startUpdate update is running.");
        } else {
            if (updateState == UpdateState.ERROR) {
                updateState = UpdateState.RUNNING;
                handleQueryResult();
            } else {
                updateState = UpdateState.RUNNING;
                if (PathUtils.shouldCheckUpdate(context)) {
                    handleQueryResult();
                } else {
                    updateState = UpdateState.IDLE;
                }
            }
        }
    }

    /**
     * Any outcome other than FOUND_NEW, including a query skipped because another was in progress,
     * clears the download directory and returns to IDLE.
     */
    public final void handleQueryResult() {
        QueryResponse queryResponse = queryUpdate();
        if (queryResult == QueryRes.FOUND_NEW) {
            String downloadUrl = queryResponse.getBody().getFileUrl();
            if (!TextUtils.isEmpty(downloadUrl)) {
                // The file name is the last path segment of the URL, so .../pkg/app-2.apk is
                // looked for as app-2.apk in the download directory.
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                File file = new File(PathUtils.getDownloadDir(), fileName);
                if (checkFile(file)) {
                    updateState = UpdateState.COMPLETE;
                    PathUtils.installApk(context, file);
                } else {
                    int policy = queryResponse.getBody().getAuxiliaryPolicy();
                    String netType = SystemInfo.getNetworkType(context);
                    // Only a network type of exactly "WIFI" counts as Wi-Fi; every other type is
                    // treated as mobile. Policy 3 downloads on both, 1 only on Wi-Fi and 2 only on
                    // mobile, and any other value never downloads.
                    if ("WIFI".equals(netType)) {
                        if (policy == 1 || policy == 3) {// wifi
                            downloadApk(downloadUrl);
                        } else {
                            updateState = UpdateState.IDLE;
                        }
                    } else {
                        if (policy == 2 || policy == 3) {// 非Wifi
                            downloadApk(downloadUrl);
                        } else {
                            updateState = UpdateState.IDLE;
                        }
                    }
                }
            } else {
                updateState = UpdateState.IDLE;
                SearchLog.e("download_updateSelf_UpdateManger", "startUpdate response is err.");
            }
        } else {
            PathUtils.clearDownloads();
            updateState = UpdateState.IDLE;
        }

    }

    /**
     * DO_QUERYING stops a second query from starting while one is running; in that case null is
     * returned and queryResult stays DO_QUERYING. Otherwise queryResult ends as HTTP_ERROR, as
     * NO_NEW when the reply parses to null, or as FOUND_NEW, which is set only together with a
     * non-null response.
     */
    public final QueryResponse queryUpdate() {
        QueryResponse queryResponse = null;
        if (queryResult != QueryRes.DO_QUERYING) {
            queryResult = QueryRes.DO_QUERYING;
            if (!SystemInfo.isNetworkUsable(context)) {
                queryResult = QueryRes.HTTP_ERROR;
                SearchLog.e("download_updateSelf_UpdateManger", "network is not connected!!!");
            } else {
                String content = PathUtils.buildQueryContent(context);
                SearchLog.v("download_updateSelf_UpdateManger", "queryUpdate content=" + content);
                String rUrl = PathUtils.getMetaData(context, "UPDATESELF_UPDATEURL");
                try {
                    String responce = HttpTaskHelper.request(rUrl, content, null, appKey, true);
                    SearchLog.v("download_updateSelf_UpdateManger", "queryUpdate responce=" + responce);
                    queryResponse = PathUtils.parseQueryResponse(responce);
                    SearchLog.v("download_updateSelf_UpdateManger", "queryUpdate queryResponse=" + queryResponse);
                    queryResult = queryResponse == null ? QueryRes.NO_NEW : QueryRes.FOUND_NEW;
                } catch (IOException e) {
                    SearchLog.e("download_updateSelf_UpdateManger", "queryUpdate ERR:" + e.toString());
                    e.printStackTrace();
                    queryResult = QueryRes.HTTP_ERROR;
                }
            }
        }
        return queryResponse;
    }

    public void setUpdateState(UpdateState state) {
        updateState = state;
    }

    public enum QueryRes {UNINTIAL, FOUND_NEW, NO_NEW, HTTP_ERROR, DO_QUERYING}

    public enum UpdateState {IDLE, RUNNING, COMPLETE, ERROR}

    /**
     * A file counts as complete only if it exists and its MD5 is non-empty and equal to the value
     * stored under key_apk_file_md5.
     */
    public final boolean checkFile(File file) {
        if (file.exists()) {
            String fileMd5 = PathUtils.getFileMd5(file.getAbsolutePath());
            String allreadyMd5 = PreferenceStore.getInstance(context).getPreference("key_apk_file_md5");
            SearchLog.v("download_updateSelf_UpdateManger", "checkFile. fileMd5=" + fileMd5 + ", " + allreadyMd5);
            if (!TextUtils.isEmpty(fileMd5) && fileMd5.equals(allreadyMd5)) {
                SearchLog.e("download_updateSelf_UpdateManger", "checkFile file is already exist completely.");
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the URL's last segment as the file name together with the full URL, and leaves
     * updateState at RUNNING.
     */
    public void downloadApk(String clickUrl) {
        String url = clickUrl.substring(clickUrl.lastIndexOf("/") + 1);
        downloader.download(url, clickUrl);
    }

}
