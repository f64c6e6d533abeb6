/*
 * Every click calls the stored dialog's animateDismiss; the clicked view is ignored, so the
 * listener can be set on any view.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

/**
 * The browser menu's close button: the menu slides away.
 */
public class CloseClickListener implements View.OnClickListener {
    public final MenuBottomDialog dialog;

    public CloseClickListener(MenuBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.animateDismiss();
    }
}
