/*
 * Stores and reads self-update state in two private SharedPreferences files. One holds the latest
 * update info, and the other holds the download record and the number of bytes downloaded so far.
 * Both preference objects are cached in static fields on first use. getNewerUpdate reads the saved
 * info back and returns it only when its version code is above the installed package's and it
 * carries both a url and an md5. Update files live under a directory built from the storage root
 * and the process name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import java.io.File;

public class UpdatePrefs {
    /**
     * Filled on first use by saveNewInfo or loadNewInfo, each of which checks for null because
     * opening the file needs a Context.
     */
    public static SharedPreferences newInfoPrefs;
    public static SharedPreferences selfPrefs;

    /**
     * 保存最新的版本更新信息
     */
    public static void saveNewInfo(Context ctx, HttpManager.UpdateInfo info) {
        if (newInfoPrefs == null) newInfoPrefs = ctx.getSharedPreferences("tn_update_newInfoSp", Context.MODE_PRIVATE);
        SharedPreferences.Editor e =newInfoPrefs.edit();
        e.putString("title", info.title);
        e.putString("content", info.content);
        e.putInt("versionCode", info.versionCode);
        e.putInt("policy", info.policy);
        e.putString("url", info.url);
        e.putString("md5", info.md5);
        // The key "totlesize" must stay identical to the one read in loadNewInfo, or the size is
        // read back as 0.
        e.putLong("totlesize", info.fileSize);
        e.putInt("update_frequency", info.updateFrequency);
        // commit writes synchronously and blocks the caller until the file is written.
        e.commit();
    }

    /**
     * 获取更新文件所在的目录
     */
    public static String getUpdateDir(Context c) {
        // For a process named p this gives the storage root, then p, a separator and "manu". No
        // separator is added between the root and p, so any separator there has to come from the
        // root.
        return Util.getStorageRoot() + ProcessInfo.getName(c) + File.separator + "manu";
    }

    /**
     * 保存下载信息
     */
    public static void saveDownInfo(Context ctx, DownloadInfo4 downInfo) {
        SharedPreferences prefs = getSelfPrefs(ctx);
        SharedPreferences.Editor e = prefs.edit();
        e.putString("tn_downInfoStr", downInfo.toJson());
        e.commit();
    }

    public static SharedPreferences getSelfPrefs(Context c) {
        // Same lazy caching as newInfoPrefs, shared by every download-info and download-size
        // method.
        if (selfPrefs == null) selfPrefs = c.getSharedPreferences("tn_updateSelfSp", Context.MODE_PRIVATE);
        return selfPrefs;
    }

    /**
     * 读取存储的最新的版本更新信息
     */
    public static HttpManager.UpdateInfo loadNewInfo(Context ctx) {
        if (newInfoPrefs == null) newInfoPrefs = ctx.getSharedPreferences("tn_update_newInfoSp", Context.MODE_PRIVATE);

        HttpManager.UpdateInfo info = new HttpManager.UpdateInfo();
        // With nothing saved, versionCode is 0 and url and md5 are null, so getNewerUpdate returns
        // null. policy defaults to 2 and update_frequency to 24.
        info.versionCode = newInfoPrefs.getInt("versionCode", 0);
        info.content = newInfoPrefs.getString("content", null);
        info.title = newInfoPrefs.getString("title", null);
        info.policy = newInfoPrefs.getInt("policy", 2);
        info.url = newInfoPrefs.getString("url", null);
        info.md5 = newInfoPrefs.getString("md5", null);
        info.fileSize = newInfoPrefs.getLong("totlesize", 0);
        info.updateFrequency = newInfoPrefs.getInt("update_frequency", 24);
        return info;
    }

    /**
     * 读取下载信息
     */
    public static DownloadInfo4 loadDownInfo(Context ctx) {
        SharedPreferences prefs = getSelfPrefs(ctx);
        String str = prefs.getString("tn_downInfoStr", null);
        DownloadInfo4 downInfo = null;
        // Returns null when nothing was saved, and otherwise whatever fromJson yields for the
        // stored string.
        if (str != null) {
            downInfo = DownloadInfo4.fromJson(str);
        }
        return downInfo;
    }

    /**
     * 读取下载开始到现在为止已下载的文件字节大小
     */
    public static int getDownloadSize(Context ctx) {
        SharedPreferences prefs = getSelfPrefs(ctx);
        // Returns 0 when no size has been saved yet.
        int downloadSize = prefs.getInt("tn_download_size", 0);
        return downloadSize;
    }

    /**
     * 保存已下载的文件字节大小
     */
    public static void saveDownloadSize(Context ctx, int downloadSize) {
        SharedPreferences prefs = getSelfPrefs(ctx);
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("tn_download_size", downloadSize);
        e.commit();
    }

    /**
     * 检测是否有更高版本可用
     */
    public static HttpManager.UpdateInfo getNewerUpdate(Context ctx) {
        HttpManager.UpdateInfo info = loadNewInfo(ctx);
        PackageInfo packageInfo = Util.getPackageInfo(ctx, ctx.getPackageName());
        // A saved code of 12 against an installed 11, with url and md5 present, returns the info.
        // Equal codes, or a missing url or md5, return null.
        if (info.versionCode > packageInfo.versionCode) {
            if (info.url != null && info.md5 != null) {
                return info;
            }
        }
        return null;
    }

    public static File getUpdateFile(Context c, String name) {
        // Only builds the path and does not create or check the file.
        File file = new File(getUpdateDir(c) + File.separator + name);
        return file;
    }
}
