/*
 * Describes one self-update download: app name, URL, type, version code, size and a status, plus
 * the file names used on disk. Data goes to a .tmp file named Update_<app>_<version>.apk.tmp.
 * commitRename sets status 4 and renames that file to the final .apk name. toRecordString flattens
 * the task into a comma-separated line that the String constructor parses back. The constructor
 * picks the temp name from the status, so a finished rename is still recognised after reload.
 */
package unnamed;

import android.content.Context;

import com.tallalix.updateself.helper.Util;

import java.io.File;

public class UpdateTaskInfo {
    public String appName;
    public String url;
    public int type;
    public int versionCode;
    public long size;
    public int status;
    public String tempFileName;
    public String apkFileName;

    public void setSize(long size) {
        this.size = size;
    }

    public File getApkFile(Context context) {
        return Util.getDownloadFile(context, this.apkFileName);
    }

    public String toRecordString() {
        // Field order: status, appName, url, type, versionCode, size; appName and url must contain
        // no commas because the parser splits on them. Example: status 1, app Foo, version 7, size
        // 2048 gives 1,Foo,<url>,<type>,7,2048.
        return Integer.toString(this.status) + "," + this.appName + "," + this.url + "," + Integer.toString(this.type) + "," + Integer.toString(this.versionCode) + "," + Long.toString(this.size);
    }

    public String getTempPath(Context context) {
        return Util.getDownloadDir(context) + File.separator + this.tempFileName;
    }

    public void markDownloaded() {
        this.status = 3;
    }

    public String getTempFileName() {
        return this.tempFileName;
    }

    public boolean commitRename(Context context) {
        // Afterwards tempFileName equals apkFileName, so getTempFile and getApkFile resolve the
        // same name.
        this.status = 4;
        File oldName = this.getTempFile(context);
        this.tempFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk";
        // Returns File.renameTo's result; status and name are already updated whatever it returns.
        return oldName.renameTo(this.getTempFile(context));
    }

    public File getTempFile(Context context) {
        return Util.getDownloadFile(context, this.tempFileName);
    }

    public UpdateTaskInfo(String appName, String url, int type, int versionCode, long size) {
        this.appName = appName;
        this.url = url;
        this.type = type;
        this.versionCode = versionCode;
        this.status = 1;
        this.tempFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk" + ".tmp";
        this.apkFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk";
        this.size = size;
    }

    public UpdateTaskInfo(String record) {
        String[] sp = record.split(",");
        this.status = Integer.parseInt(sp[0]);
        this.appName = sp[1];
        this.url = sp[2];
        this.type = Integer.parseInt(sp[3]);
        this.versionCode = Integer.parseInt(sp[4]);
        this.size = Long.parseLong(sp[5]);
        // Status 4 is what commitRename sets, so the temp name is the final .apk name.
        if (this.status == 4) {
            this.tempFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk";
        } else {
            this.tempFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk" + ".tmp";
        }

        this.apkFileName = "Update_" + this.appName + "_" + this.versionCode + ".apk";
    }
}
