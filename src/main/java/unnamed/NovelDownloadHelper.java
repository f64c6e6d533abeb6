/*
 * Static helpers for novel downloads. One checks, in order, click rate, network and conflicting
 * book before an offline download. One builds the JSON parameters for a full or partial download.
 * One starts a chapter list fetch for a book id, using downloadInProgress as a single in-flight
 * flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.novelaarmerge.R$string;

import org.json.JSONException;
import org.json.JSONObject;

import app.novel.core.account.login.LoginArgs;
import app.novel.core.common.widget.toast.TempFreeToast;

public abstract class NovelDownloadHelper {

    public static boolean downloadInProgress = false;

    /**
     * Returns the value it assigns, so a caller can set and test the flag in one expression.
     */
    public static boolean setDownloadInProgress(boolean z) {
        return downloadInProgress = z;
    }

    public static void startOfflineDownload(Context context, ParamHolder paramHolder) {
        StringBuilder sb = new StringBuilder();
        sb.append("qnv offline click 1 = ");
        sb.append(System.currentTimeMillis());
        ExceptionLogger.log(sb.toString());
        // Missing parameters end the call silently, with no toast.
        JSONObject paramJson = NovelUtils.getParamJson(paramHolder);
        if (paramJson == null) {
            return;
        }
        paramJson.optString("downtype");
        paramJson.optString("from");
        // optString returns an empty string for a missing key, never null, so gid is non-null
        // below.
        String gid = paramJson.optString("gid");
        paramJson.optString("cid");
        // Returns early when isRapidClick(500L) reports a repeated click.
        if (AudioStateChecker.isRapidClick(500L)) {
            return;
        }
        if (!UrlUtil.networkChecker.isNetworkAvailable(context)) {
            TempFreeToast.makeToast(context, R$string.novel_net_error).show(false);
            return;
        }
        String str = NovelDownloadManager.currentGid;
        // another book is already downloading
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(gid) && !str.equalsIgnoreCase(gid)) {
            TempFreeToast.makeToast(context, R$string.novel_downloading_toast_string).show(false);
            return;
        }
        NovelAppHelper.getAppContext();
        LoginManager.checkLogin();
        new DefaultValueHolder();
        NovelAppHelper.getAppContext();
        new LoginArgs("login", "native", "novel_download");
    }

    public static JSONObject buildDownloadParams(boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            // true is stored as 1 and false as 0. Common parameters are then added with 0 as the
            // second argument.
            jSONObject.put("is_alldownload", z ? 1 : 0);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return JsonParamUtil.addCommonParams(jSONObject, 0);
    }

    public static void startDownloadById(String str, String str2) {
        long j;
        try {
            j = Long.parseLong(str);
        } catch (Exception e2) {
            e2.printStackTrace();
            // A null or non-numeric id lands here, because parseLong's NumberFormatException is
            // caught, and -1 is rejected below.
            j = -1;
        }
        // Negative ids and calls made while a download is running are dropped.
        // setDownloadInProgress(false) is what clears the flag.
        if (j < 0 || downloadInProgress) {
            return;
        }
        // The flag is set before the fetch starts, so a second call arriving during the fetch
        // returns early.
        downloadInProgress = true;
        ChapterListFetcher.fetch(j, new ChapterListCallback(str2, j));
    }
}
