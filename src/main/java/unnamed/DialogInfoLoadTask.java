/*
 * Derives the save name from the dialog's URL with URLUtil.guessFileName and stores it on the
 * dialog. It then sends empty message 1, so DownloadDialogCallback puts the name into the name
 * view on the handler's thread.
 */
package unnamed;

import android.webkit.URLUtil;

import com.android.droi.searchbox.download.DownloadNewDialog;

/**
 * Works out the name the download will be saved under and has the dialog show it (message 1).
 */
public class DialogInfoLoadTask implements Runnable {
    public final DownloadNewDialog dialog;

    public DialogInfoLoadTask(DownloadNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        DownloadNewDialog.setIconName(dialog, URLUtil.guessFileName(DownloadNewDialog.getUrl(dialog), null, null));
        DownloadNewDialog.getHandler(dialog).sendEmptyMessage(1);
    }
}
