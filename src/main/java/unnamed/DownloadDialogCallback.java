/*
 * Handler callback for the download dialog. Message 1 copies the stored file name into the name
 * view, and message 2 calls startDownload; both report the message as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.droi.searchbox.download.DownloadNewDialog;

/**
 * Message 1 shows the file name, message 2 starts the download.
 */
public class DownloadDialogCallback implements Handler.Callback {
    public final DownloadNewDialog dialog;

    public DownloadDialogCallback(DownloadNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            DownloadNewDialog.getNameView(dialog).setText(DownloadNewDialog.getIconName(dialog));
            return true;
        } else if (msg.what == 2) {
            DownloadNewDialog.startDownload(dialog);
            return true;
        }
        // Any other what returns false, so the Handler's own handleMessage still receives the
        // message.
        return false;
    }
}
