/*
 * Handles messages for a download dialog: for what equal to 327, it writes the dialog's file name
 * into the dialog's name text view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.droi.searchbox.download.DownloadDialog;

public class DownloadDialogHandler implements Handler.Callback {
    public final DownloadDialog dialog;

    public DownloadDialogHandler(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (327 == msg.what) {
            DownloadDialog.getNameText(this.dialog).setText(
                    DownloadDialog.getFileName(this.dialog));
            // Returning false in every case lets the Handler still pass the message to its own
            // handleMessage.
            return false;
        }
        return false;
    }
}
