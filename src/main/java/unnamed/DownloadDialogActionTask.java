/*
 * Asks WashReportManager for wash package data, using the dialog's host context and URL, and
 * stores the answer in mWashPkgData. It then sends message 2, so DownloadDialogCallback calls
 * startDownload on the handler's thread.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadNewDialog;
import com.android.droi.searchbox.response.wash.WashReportManager;

/**
 * The dialog's second button: asks the wash server for the app store's version of the download
 * and downloads it (message 2), or the file itself when there is none.
 */
public class DownloadDialogActionTask implements Runnable {
    public final DownloadNewDialog dialog;

    public DownloadDialogActionTask(DownloadNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The field is assigned before message 2 is sent, so the lookup has already completed when
        // startDownload runs.
        dialog.mWashPkgData = WashReportManager.getUrl(DownloadNewDialog.getHostContext(dialog), DownloadNewDialog.getUrl(dialog));
        DownloadNewDialog.getHandler(dialog).sendEmptyMessage(2);
    }
}
