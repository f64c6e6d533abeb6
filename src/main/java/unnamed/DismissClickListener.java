/*
 * On click, dismisses the popup's host, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final PayMenuPopup dialog;

    public DismissClickListener(final PayMenuPopup dialog, PayMenuPopupAccess access) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.host.dismiss();
    }
}
