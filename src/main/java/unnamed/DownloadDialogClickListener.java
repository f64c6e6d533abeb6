/*
 * Download button handler for a dialog. It logs a click event with the dialog's parameters, starts
 * a download with the same parameters, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class DownloadDialogClickListener implements View.OnClickListener {

    public final DownloadDialog dialog;

    public DownloadDialogClickListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public void onClick(View view) {
        StatsLogger.logEvent("lp_app_dialog_click_download", DownloadDialog.getDialogParams(this.dialog));
        DownloadController.getInstance().startDownload(DownloadDialog.getDialogParams(this.dialog));
        this.dialog.dismiss();
    }
}
