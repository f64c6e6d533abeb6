/*
 * Drives the app's self-update. queryUpdate asks TN_HttpManager whether an update exists.
 * downloadUpdate takes the newer update record from UpdatePrefs, removes files left by a download
 * with a different md5, reuses a matching APK or fetches one through doGetFile, and saves a
 * DownloadInfo4 record before and after. installUpdate tries SystemInfo's direct install first and
 * falls back to launching the system package installer. One shared instance also carries three
 * integer state slots that callers set and read by position.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.manualupdate.TN_HttpManager;
import com.baidu.speech.utils.LogUtil;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    /**
     * Created by the first getInstance call using that caller's context; contexts passed later are
     * ignored.
     */
    public static UpdateManager instance;
    public TN_HttpManager httpManager;
    public Context context;
    /**
     * Three slots that reset fills with -1. Positions outside 0..2 make getState and setState
     * throw ArrayIndexOutOfBoundsException.
     */
    public int[] states;

    public UpdateManager(Context context) {
        this.context = context;
        httpManager = new TN_HttpManager(context);
        this.states = new int[3];
        reset();
    }

    public static UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        return instance;
    }


    public int getState(int pos) {
        return this.states[pos];
    }

    public void reset() {
        for (int i = 0; i < this.states.length; i++) {
            this.states[i] = -1;
        }
    }

    /**
     * Returns 2 without touching the server when the network is unusable; otherwise it returns the
     * server query's own code.
     */
    public int queryUpdate() {
        if (!SystemInfo.isNetworkUsable(this.context)) {
            return 2;
        }
        int queryRes = this.httpManager.queryUpdate();
        LogUtil.e("news_updateSelf", "queryUpdate queryRes=" + queryRes);
        return queryRes;
    }


    /**
     * Acts only when the status is 1 and a saved download record exists; otherwise it returns 0.
     * foregroundInstallApk is always true, so once the fallback runs the result is always 1.
     */
    public int installUpdate(int mDownloadStatus) {
        int installRes = 0;
        if (mDownloadStatus != 1) {
            return installRes;
        }
        DownloadInfo4 downInfo = UpdatePrefs.loadDownInfo(this.context);
        LogUtil.e("news_updateSelf", "installUpdate downInfo = " + downInfo);
        if (downInfo == null) {
            return installRes;
        }
        File apkFile = downInfo.getApkFile(this.context);
        String pkgName = this.context.getPackageName();
        LogUtil.e("news_updateSelf", "installUpdate apk = " + apkFile + ", pkgName=" + pkgName);
        boolean success = SystemInfo.installApk(this.context, apkFile, pkgName);
            if (!success) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri downloadFileUri;
                // Before API 24 the installer gets a file URI. From 24 on it gets a content URI
                // from FileProvider under the fixed authority, and flag 1
                // (FLAG_GRANT_READ_URI_PERMISSION) lets the installer read it.
                if (Build.VERSION.SDK_INT < 24) {
                    downloadFileUri = Uri.fromFile(apkFile);
                } else {
                    intent.addFlags(1);
                    downloadFileUri = FileProvider.getUriForFile(this.context, "com.android.droi.searchbox.share", apkFile);
                }
                intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                this.context.startActivity(intent);
                boolean foregroundInstallApk = true;
                LogUtil.e("news_updateSelf", "installUpdate foregroundInstallApk = " + foregroundInstallApk);
                success = foregroundInstallApk;
            }
        if (success) {
            installRes = 1;
        }
        return installRes;
    }


    public void setState(int pos, int v) {
        this.states[pos] = v;
    }

    /**
     * Builds, for example, "[-1,-1,-1]" from the reset slots: each value is followed by a comma,
     * and substring drops the last one before "]".
     */
    public String formatStates() {
        String s2 = "[";
        int[] iArr = this.states;
        for (int i : iArr) {
            s2 = s2 + i + ",";
        }
        return s2.substring(0, s2.length() - 1) + "]";
    }


    /**
     * Return codes: 5 when the status is not 0 or no newer update is stored; 1 when an APK with
     * the expected md5 is already on disk; 0 with a toast when there is no network; otherwise
     * whatever doGetFile returns.
     */
    public int downloadUpdate(int mDownloadStatus) {
        if (mDownloadStatus != 0) {
            return 5;
        }
        HttpManager.UpdateInfo updateInfo = UpdatePrefs.getNewerUpdate(context);
        if (updateInfo == null) {
            return 5;
        }
        DownloadInfo4 stopHistory2 = UpdatePrefs.loadDownInfo(this.context);
        // A saved record with a different md5 belongs to an older update, so its APK and temp file
        // are deleted before the record is replaced.
        if (stopHistory2 != null && !stopHistory2.md5.equals(updateInfo.md5)) {
            LogUtil.e("news_updateSelf", "deleteUnuselessFile delete history download info exist, do nothing");
            File used = stopHistory2.getApkFile(this.context);
            if (used.exists()) {
                used.delete();
            }
            File logFile = stopHistory2.getTempFile(context);
            if (logFile.exists()) {
                logFile.delete();
            }
            LogUtil.e("news_updateSelf", "delete old download file");
        }
        // The new record is saved with state 1 before the disk check, so a matching APK returns 1
        // with this record already stored.
        DownloadInfo4 downInfo = new DownloadInfo4(updateInfo.md5, updateInfo.url, 1, updateInfo.fileSize, updateInfo.versionCode);
        UpdatePrefs.saveDownInfo(this.context, downInfo);
        File apkFile = downInfo.getApkFile(this.context);
        LogUtil.e("news_updateSelf", "downloadUpdate apkFile is" + (apkFile.exists() ? "exist" : " not exist"));
        if (apkFile.exists()) {
            String fileMd5 = Util.getFileMd5(apkFile.getAbsolutePath());
            LogUtil.e("news_updateSelf", "downloadUpdate fileMd5 is" + fileMd5 + ", downInfoMd5=" + downInfo.md5);
            if (fileMd5.equals(downInfo.md5)) {
                LogUtil.e("news_updateSelf", "startDownNewUpdate  apkFile exists");
                return 1;
            }
        }
        if (!SystemInfo.isNetworkUsable(this.context)) {
            SearchLog.showToast(this.context, this.context.getResources().getString(R.string.network_error_try_refresh));
            return 0;
        }
        LogUtil.e("news_updateSelf", "Start Download !!!");
        // State 2 is saved before the transfer starts.
        downInfo.state = 2;
        UpdatePrefs.saveDownInfo(this.context, downInfo);
        int res = doGetFile(downInfo);
        // A fresh record replaces the one doGetFile worked on. It gets state 2 when updateType is
        // 4 and 1 otherwise, so the 3 or 4 that doGetFile set is not what gets stored.
        DownloadInfo4 downInfo2 = new DownloadInfo4(updateInfo.md5, updateInfo.url, updateInfo.updateType == 4 ? 2 : 1, updateInfo.fileSize, updateInfo.versionCode);
        UpdatePrefs.saveDownInfo(this.context, downInfo2);
        return res;
    }

    /**
     * Return codes: 2 for no write permission or no card; 1 when the file is already complete or
     * the download's md5 matches; 0 when the probed length is at most 1024; 3 when space is short;
     * 6 when the transfer throws; 5 for a short read, an md5 mismatch or any other exception.
     */
    public final int doGetFile(DownloadInfo4 mDownInfo) {
        if (!PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogUtil.e("news_updateSelf", "lacksPermissions Manifest.permission.WRITE_EXTERNAL_STORAGE");
            return 2;
        } else if ((UpdatePrefs.getDownloadSize(this.context) == mDownInfo.fileSize && mDownInfo.getTempFile(this.context).exists()) || (mDownInfo.getApkFile(this.context).exists() && mDownInfo.md5.equals(Util.getFileMd5(mDownInfo.getApkFile(this.context).getAbsolutePath())))) {
            mDownInfo.state = 4;
            return 1;
        } else {
            String path = Util.getDownloadDir(this.context) + File.separator + "manu";
            String filePath = mDownInfo.getTempFilePath(this.context);
            LogUtil.e("news_updateSelf", "doGetFile() url=" + mDownInfo.url + ", currSize=0, filePath=" + filePath + ", path=" + path);
            int result = 5;
            RandomAccessFile randomFile = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                URL url = new URL(mDownInfo.url);
                long totalLen = mDownInfo.fileSize;
                LogUtil.e("news_updateSelf", "doGetFile fileSize = " + totalLen);
                // A fileSize of 0 means the size is unknown. A separate GET with a one-second
                // connect timeout reads Content-Length, and -1 or any length up to 1024 is
                // rejected. A valid length is saved into the record.
                if (totalLen == 0) {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setRequestMethod("GET");
                    totalLen = conn.getContentLength();
                    LogUtil.e("news_updateSelf", "doGetFile 222 fileSize = " + totalLen);
                    conn.disconnect();
                    if (totalLen <= 1024) {
                        mDownInfo.state = 3;
                        return 0;
                    }
                    mDownInfo.setFileSize(totalLen);
                    UpdatePrefs.saveDownInfo(context, mDownInfo);
                }
                // Requests twice the file size plus 20 MiB; for example, a 30 MiB APK needs 80 MiB
                // free. A result of 2 means too little space, 0 means the card is missing, and any
                // other value proceeds.
                int checksd_card_result = Util.checkSdCard(context, totalLen * 2 + 1024 * 1024 * 20);
                LogUtil.e("news_updateSelf", "doGetFile check sdcard result = " + checksd_card_result);
                if (checksd_card_result == 2) {
                    LogUtil.e("news_updateSelf", "doGetFile() no enough space, return");
                    mDownInfo.state = 3;
                    return 3;
                } else if (checksd_card_result == 0) {
                    LogUtil.e("news_updateSelf", "doGetFile() sd card lost, return");
                    mDownInfo.state = 3;
                    return 2;
                } else {
                    File folderFile = new File(path);
                    LogUtil.e("news_updateSelf", "doGetFile() folder " + folderFile.getPath());
                    if (!folderFile.exists()) {
                        LogUtil.e("news_updateSelf", "doGetFile() create download folder result = " + folderFile.mkdirs());
                    }
                    LogUtil.e("news_updateSelf", "doGetFile()  currSize=0, filePath=" + filePath);
                    try {
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        // Writing always starts at offset 0. The saved byte count is never used to
                        // resume, and "rwd" mode writes content synchronously to storage.
                        randomFile = new RandomAccessFile(filePath, "rwd");
                        long currSize = 0;
                        randomFile.seek(currSize);
                        is = conn.getInputStream();
                        byte[] buf = new byte[1024];
                        do {
                            int count = is.read(buf, 0, 1024);
                            if (count == -1) {
                                break;
                            }
                            randomFile.write(buf, 0, count);
                            currSize += (long) count;
                            // The running total is saved after every chunk of up to 1024 bytes.
                            // The check at the top of doGetFile compares this value with fileSize.
                            UpdatePrefs.saveDownloadSize(context, (int) currSize);
                        } while (true);
                        LogUtil.e("news_updateSelf", "doGetFile finish, currSize = " + currSize + "bytes." + totalLen);
                        // Only a complete download whose md5 matches is renamed to the APK path.
                        // An md5 mismatch deletes the temp file, and a short read leaves it in
                        // place with state 3.
                        if (currSize == totalLen) {
                            File file = new File(filePath);
                            if (mDownInfo.md5.equals(Util.getFileMd5(filePath))) {
                                UpdatePrefs.saveDownloadSize(context, (int) totalLen);
                                mDownInfo.state = 4;
                                if (file.exists()) {
                                    file.renameTo(mDownInfo.getApkFile(context));
                                }
                                result = 1;
                            } else {
                                LogUtil.e("news_updateSelf", "doGetFile md5 mismatch, downInfoMd5=" + mDownInfo.md5);
                                mDownInfo.state = 3;
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        } else {
                            mDownInfo.state = 3;
                        }
                    } catch (Exception e) {
                        LogUtil.e("news_updateSelf", "doGetFile Downloading fail, ConnectException." + e);
                        result = 6;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        if (randomFile != null) {
                            randomFile.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e("news_updateSelf", "doGetFile Exception = " + e.toString());
                mDownInfo.state = 3;
                return 5;
            }
            return result;
        }
    }

}
