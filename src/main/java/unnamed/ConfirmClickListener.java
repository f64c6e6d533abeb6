package unnamed;

import android.content.DialogInterface;

/**
 * Any button index forwards to the callback; a null callback makes the click a no-op.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
  public final MobileDataDialog.Callback2 listener;

  public ConfirmClickListener(MobileDataDialog.Callback2 callback) {
    this.listener = callback;
  }

  public final void onClick(DialogInterface dialogInterface, int i) {
    MobileDataDialog.Callback2 callback = this.listener;
    if (callback != null) {
      callback.onCancel();
    }
  }
}
