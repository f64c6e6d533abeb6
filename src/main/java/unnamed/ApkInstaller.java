package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.tallalix.updateself.InstallResultReceiver;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decides what a fresh query means for the stored download, and hands a downloaded APK to the
 * system installer (a PackageInstaller session; its result goes to InstallResultReceiver).
 */
public class ApkInstaller {
    /**
     * 2 when the stored download is of the offered version (resume or reuse it), 0 otherwise.
     */
    public static int checkUpdateState(Context context, HttpManager.UpdateInfo info) {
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
        if (downInfo != null && downInfo.getApkFile(context).exists()) {
            installApk(context, downInfo.getApkFile(context));
        } else {
            DownloadManager2.startDownload(context);
        }
    }

    public static boolean installApk(Context context, File apkFile) {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        try {
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            try (InputStream in = new FileInputStream(apkFile);
                 OutputStream out = session.openWrite("update.apk", 0, apkFile.length())) {
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                session.fsync(out);
            }
            Intent intent = new Intent(context, InstallResultReceiver.class);
            intent.putExtra("apkPath", apkFile.getAbsolutePath());
            PendingIntent result = PendingIntent.getBroadcast(context, sessionId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(result.getIntentSender());
            return true;
        } catch (Exception e) {
            Logger2.e("updateSelf", "installApk err:" + e);
            return false;
        }
    }
}
