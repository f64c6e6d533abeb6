package com.pelnefen.sandbox.download.view;

import android.content.DialogInterface;

import com.mgc.leto.game.base.trace.LetoTrace;

/**
 * Runs on every dismissal of the error dialog, whether by Cancel, Retry or other means. It empties
 * the queue, resets the bar and hides the float.
 */
class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {

    public final DownloadErrorDialogTask errorTask;

    public ErrorDialogDismissListener(DownloadErrorDialogTask task) {
        errorTask = task;
    }

    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        LetoTrace.d(DownloadFloatView.TAG, "error dialog dismiss");
        errorTask.owner.showDialog = false;
        errorTask.owner.onCancel();
        errorTask.owner.onHide();
    }

}
