/*
 * Plain record of one update download, converted to and from JSON with Gson. It also derives where
 * its APK is stored: a file named after the version code in the "manu" folder under
 * Util.getDownloadDir, with a ".tmp" sibling path for the partial file.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tallalix.updateself.helper.Util;

import java.io.File;

/**
 * The manual update's download record (saved by UpdatePrefs as JSON): the offered APK's md5, url,
 * size and version, and its state (2 downloading, 3 failed, 4 downloaded).
 */
public class DownloadInfo4 {
    public String md5;
    public String url;
    public int type;
    public long fileSize;
    public int versionCode;
    public int state;

    public DownloadInfo4(String md5, String url, int type, long fileSize, int versionCode) {
        this.md5 = md5;
        this.url = url;
        this.type = type;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
    }

    /**
     * Gson fills the fields reflectively. A null or empty string yields null rather than an
     * object.
     */
    public static DownloadInfo4 fromJson(String json) {
        return new Gson().fromJson(json, DownloadInfo4.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public File getApkFile(Context context) {
        // For version code 42 the path is the download dir plus manu/Update_42.apk, so two records
        // with the same version code share one file.
        return new File(Util.getDownloadDir(context) + File.separator + "manu", "Update_" + versionCode + ".apk");
    }

    /**
     * The temp path is the APK's absolute path with ".tmp" appended, for example
     * Update_42.apk.tmp.
     */
    public String getTempFilePath(Context context) {
        return getApkFile(context).getAbsolutePath() + ".tmp";
    }

    public File getTempFile(Context context) {
        return new File(getTempFilePath(context));
    }
}
