/*
 * Closes the payment menu popup through its host when the back or menu key is released, and
 * consumes that event. Any other key, or a key-down action, is left for other handlers.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public class DismissKeyListener implements View.OnKeyListener {
    public final PayMenuPopup dialog;

    public DismissKeyListener(PayMenuPopup dialog, PopupAccessor host) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)) {
            dialog.host.dismiss();
            return true;
        }
        return false;
    }
}
