/*
 * Routes UpdateSelfService's handler messages, by their what code, to the service's actions. These
 * cover querying and retrying, downloading or stopping the download, opening one of
 * UpdateDialogActivity's dialogs, installing a saved APK, and toasts for a manual check. Handled
 * codes return true and consume the message; any other code returns false, so the Handler's own
 * handleMessage still runs. The service's fields, such as queryFinished and downloadManager, are
 * read and written directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.Util;

/**
 * The messages of UpdateSelfService: the startFlag values of its intents and the results of its
 * query and download.
 */
public class MessageCallback implements Handler.Callback {
    public final UpdateSelfService service;

    public MessageCallback(UpdateSelfService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: // query
                service.queryIfPending();
                break;
            case 1002: // query failed: try again
                // arg1 carries the attempts made so far, and each retry passes it up by one, e.g.
                // arg1 0 asks for attempt 1. This case sets no limit of its own.
                service.queryUpdate(msg.arg1 + 1);
                break;
            case 1004: // query done
                service.queryFinished = true;
                break;
            case 2001: // download
                service.startDownloadDefault();
                break;
            case 2004: // download, also on mobile data
                service.startDownload(true);
                break;
            case 2003: // stop the download
                // A stop can arrive before any download manager exists; in that case nothing is
                // stopped.
                if (service.downloadManager != null) {
                    service.downloadManager.downloader.stop();
                }
                break;
            case 3001: // a new version: offer it
                showDialog(UpdateDialogActivity.DIALOG_NORMAL_DOWNLOAD);
                break;
            case 3002:
                showDialog(UpdateDialogActivity.DIALOG_NORMAL_NETERROR);
                break;
            case 3003:
                showDialog(UpdateDialogActivity.DIALOG_NORMAL_MOBILE);
                break;
            case 3004:
                showDialog(UpdateDialogActivity.DIALOG_PROGRESS);
                break;
            case 3005:
                showDialog(UpdateDialogActivity.DIALOG_NORMAL_CONNERROR);
                break;
            // 3006 falls through into 4001. Both install only when saved download info exists and
            // its APK file is still on disk; otherwise the message is consumed with nothing done.
            case 3006: // install if downloaded
            case 4001: { // downloaded: install
                UpdateTaskInfo downInfo = Util.getDownloadInfo(service);
                if (downInfo != null && downInfo.getApkFile(service).exists()) {
                    ApkInstaller.installApk(service, downInfo.getApkFile(service));
                }
                break;
            }
            case 5001:
                service.checkReenter();
                break;
            case 6001: // manual check: no newer version
                MessageHelper.showMessage(service, ResourceHelper.getStringId(service, "updateself_latest_version"));
                break;
            case 6002: // manual check: no answer
                MessageHelper.showMessage(service, ResourceHelper.getStringId(service, "updateself_network_error"));
                break;
            case 6003:
                // true also removes the service's foreground notification.
                service.stopForeground(true);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Every 3xxx code passes through here, so shouldShowUpdate can block each update dialog; no
     * extra data is sent.
     */
    public final void showDialog(int dialogId) {
        if (service.shouldShowUpdate()) {
            UpdateDialogActivity.show(service, dialogId, null);
        }
    }
}
