/*
 * Forwards a dialog button click to the callback's onCancel, ignoring which dialog and which
 * button fired it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The mobile-data dialog's "deny" button.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    public final MobileDataDialog.Callback2 callback;

    public ConfirmClickListener(MobileDataDialog.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
    }
}
