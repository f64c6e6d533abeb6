/*
 * The update check runs at most once per 24 h, gated by a time stamped in SearchBoxPrefs. The
 * request names this package and its version code, and only an answer with errorCode 0 and a file
 * url is kept. The APK goes to a SearchBoxUpdate folder under the storage root and can be checked
 * by MD5 and installed for this package.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.manualupdate.QueryResponse;
import com.google.gson.Gson;
import com.tallalix.updateself.helper.Util;

import java.io.File;

/**
 * Helpers of the push service's update check (UpdateManger): when to ask, what to send, the
 * answer, and where the APK goes.
 */
public class PathUtils {
    /**
     * Once a day: true when the last check is 24 hours back or more (and records this one).
     */
    public static boolean shouldCheckUpdate(Context context) {
        long last = SearchBoxPrefs.getLong(context, "key_update_check_time", 0L);
        // Math.abs makes a stored time up to 24 h in the future count as recent too, while a stamp
        // of 0 lets the first call through. The time is written only when true is returned, so
        // refused calls do not push the next check back.
        if (Math.abs(System.currentTimeMillis() - last) < 24 * 60 * 60 * 1000L) {
            return false;
        }
        SearchBoxPrefs.putLong(context, "key_update_check_time", System.currentTimeMillis());
        return true;
    }

    public static File getDownloadDir() {
        File dir = new File(DownloadPaths.getStorageRoot(), "SearchBoxUpdate");
        dir.mkdirs();
        return dir;
    }

    public static void clearDownloads() {
        File[] files = getDownloadDir().listFiles();
        // listFiles gives null when the folder cannot be listed; then nothing is deleted.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }

    public static boolean installApk(Context context, File apk) {
        return SystemInfo.installApk(context, apk, context.getPackageName());
    }

    public static boolean install(Context context, File apk) {
        return installApk(context, apk);
    }

    public static String buildQueryContent(Context context) {
        // Built by concatenation, e.g. {"pkg":"a.b","ver":12}. Package names hold only letters,
        // digits, underscores and dots, so nothing needs escaping.
        return "{\"pkg\":\"" + context.getPackageName() + "\",\"ver\":" + SystemInfo.getVersionCode(context) + "}";
    }

    public static String getMetaData(Context context, String key) {
        return ProcessInfo.getMetaData(context, key);
    }

    /**
     * The answer when it offers an update (errorCode 0 with a file), else null.
     */
    public static QueryResponse parseQueryResponse(String response) {
        QueryResponse answer = new Gson().fromJson(response, QueryResponse.class);
        return answer != null && answer.getBody() != null && answer.getBody().getErrorCode() == 0
                && answer.getBody().getFileUrl() != null ? answer : null;
    }

    public static String getFileMd5(String path) {
        return Util.getFileMd5(path);
    }
}
