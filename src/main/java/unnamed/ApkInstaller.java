/*
 * Works on the download record kept by Util. checkUpdateState compares that record with a freshly
 * queried offer, and startUpdate installs the record's APK when the file is present or else starts
 * a download through DownloadManager2. installApk launches the system package installer on a
 * FileProvider content URI, and the instance method install gives callers holding an ApkInstaller
 * the same path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import java.io.File;

/**
 * Decides what a fresh query means for the stored download, and hands a downloaded APK to the
 * system installer.
 */
public class ApkInstaller {
    /**
     * 2 when the stored download is of the offered version (resume or reuse it), 0 otherwise.
     */
    public static int checkUpdateState(Context context, HttpManager.UpdateInfo info) {
        // Both must match: for an offer with versionCode 12 and appName "X", a record with 12 and
        // "X" gives 2 and one with 11 gives 0. The stored record's appName must not be null, since
        // equals is called on it.
        UpdateTaskInfo downInfo = Util.getDownloadInfo(context);
        if (info != null && downInfo != null && downInfo.versionCode == info.versionCode
                && downInfo.appName.equals(info.appName)) {
            return 2;
        }
        return 0;
    }

    /**
     * Installs the downloaded update, if there is one.
     */
    public static void startUpdate(Context context) {
        UpdateTaskInfo downInfo = Util.getDownloadInfo(context);
        // A record whose APK file has been removed falls through to a fresh download, just as when
        // there is no record.
        if (downInfo != null && downInfo.getApkFile(context).exists()) {
            installApk(context, downInfo.getApkFile(context));
        } else {
            DownloadManager2.startDownload(context);
        }
    }

    /**
     * Hands the APK to the system installer, through the module's FileProvider.
     */
    public static boolean installApk(Context context, File apkFile) {
        try {
            // The authority must match a FileProvider declared for this package; getUriForFile
            // throws for a file outside its configured paths, which ends in false.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateself.fileprovider", apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer, and the read grant lets
            // the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            // True means only that the installer was launched, not that the installation
            // succeeded.
            return true;
        } catch (Exception e) {
            SearchLog.e("updateSelf", "installApk err:" + e);
            return false;
        }
    }

    /**
     * Created eagerly with the class; the class holds no state, so one instance serves every
     * caller.
     */
    private static final ApkInstaller instance = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return instance;
    }

    /** Installs an app a browser website shortcut downloaded. */
    public boolean install(Context context, File apkFile, com.beldetor.viewdemo.reponse.DownLoadItem item) {
        // Gives the same result as installApk.
        return installApk(context, apkFile);
    }
}
