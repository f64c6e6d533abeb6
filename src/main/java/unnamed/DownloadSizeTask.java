/*
 * Sets the dialog's fileName with URLUtil.guessFileName from downloadUrl, then sends message 327
 * to the dialog's handler so the name is shown on that handler's thread.
 */
package unnamed;

import android.webkit.URLUtil;

import com.android.droi.searchbox.download.DownloadDialog;

/**
 * Works out the name the download will be saved under (from the URL and the MIME type the dialog
 * holds as its page name) and has the dialog show it (message 327).
 */
public class DownloadSizeTask implements Runnable {
    public final DownloadDialog dialog;

    public DownloadSizeTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The content-disposition is null, so the name comes from the URL, and pageName, passed as
        // the MIME type, can decide the extension.
        dialog.fileName = URLUtil.guessFileName(dialog.downloadUrl, null, dialog.pageName);
        dialog.handler.sendEmptyMessage(327);
    }
}
