package unnamed;

import android.content.DialogInterface;

public final class DialogCallbackClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog.Callback2 callback;

    public DialogCallbackClickListener(ConfirmDialog.Callback2 callback2) {
        this.callback = callback2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        ConfirmDialog.Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onConfirm();
        }
    }
}
