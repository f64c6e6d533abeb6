/*
 * Dialog button listener that forwards every click to the callback's confirm method, ignoring
 * which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The mobile-data dialog's "allow" button.
 */
public class DialogCallbackClickListener implements DialogInterface.OnClickListener {
    public final MobileDataDialog.Callback2 callback;

    public DialogCallbackClickListener(MobileDataDialog.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null callback throws here, since no check is made.
        callback.onConfirm();
    }
}
