/*
 * Asks the update server whether a newer build of this app exists. queryUpdate posts the
 * HttpManager query content with the app key, passes the reply to parseUpdateResponse and reduces
 * the outcome to a status code. parseUpdateResponse keeps only replies with errorCode 0 and a
 * version above the installed one, and saves those through UpdatePrefs.
 */
package com.android.droi.searchbox.manualupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.baidu.speech.utils.LogUtil;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UpdatePrefs;
import unnamed.ProcessInfo;

public class TN_HttpManager {
    public HttpManager httpManager;

    public Context context;

    public TN_HttpManager(Context context) {
        this.context = context;
        httpManager = new HttpManager(context);
    }

    /**
     * Returns 0 when a newer version was parsed. Returns 1 for an empty, unparsable, errored or
     * not-newer reply, and 2 when the post throws IOException.
     */
    public int queryUpdate() {
        String content = httpManager.getQueryContent();
        LogUtil.e("news_updateSelf", new String[]{"content=" + content});
        String appKey = ProcessInfo.getAppKey(context);
        try {
            String responce = HttpManager.doPost(appKey, content);
            LogUtil.e("news_updateSelf", new String[]{"queryUpdate responce=" + responce});
            HttpManager.UpdateInfo queryResponse = parseUpdateResponse(responce);
            LogUtil.e("news_updateSelf", new String[]{"queryUpdate queryRes=" + responce});
            if (queryResponse != null) {
                return 0;
            } else {
                return 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 2;
        }

    }

    public final HttpManager.UpdateInfo parseUpdateResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Reading the body with getString and then parsing it again accepts the body either as
            // a nested object or as a JSON-encoded string.
            String head = jsonObject.getString("head");
            String body = jsonObject.getString("body");
            JSONObject jsonBody = new JSONObject(body);
            HttpManager.UpdateInfo queryResponse = null;
            // A missing or non-zero errorCode skips the fields and falls through to return null.
            if (jsonBody.has("errorCode") && jsonBody.getInt("errorCode") == 0) {
                queryResponse = new HttpManager.UpdateInfo();
                queryResponse.title = jsonBody.getString("title");
                queryResponse.content = jsonBody.getString("content");
                queryResponse.policy = jsonBody.getInt("policy");
                queryResponse.versionCode = jsonBody.getInt("ver");
                queryResponse.url = jsonBody.getString("fileUrl");
                queryResponse.md5 = jsonBody.getString("md5");
                queryResponse.fileSize = jsonBody.getLong("totalSize");
                String packageName = context.getPackageName();
                PackageInfo packageInfo = Util.getPackageInfo(context, packageName);
                // When the reply leaves out timeInterval, 24 is used as the update frequency.
                int timeInterval = jsonBody.has("timeInterval") ? jsonBody.getInt("timeInterval") : 24;
                LogUtil.e("news_updateSelf", new String[]{"timeInterval = " + timeInterval});
                queryResponse.updateFrequency = timeInterval;
                // Only a strictly newer server version is kept. With version 120 installed, ver
                // 121 saves and returns the info, while ver 120 returns null before anything is
                // saved.
                if (packageInfo.versionCode >= queryResponse.versionCode) {
                    return null;
                }
                UpdatePrefs.saveNewInfo(context, queryResponse);
            }
            LogUtil.e("news_updateSelf", new String[]{"parserUpdateQueryData response = " + queryResponse});
            return queryResponse;
        } catch (JSONException e) {
            LogUtil.e("news_updateSelf", new String[]{"parserUpdateQueryData err= " + e});
            e.printStackTrace();
        }
        return null;
    }
}
