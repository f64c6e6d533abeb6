/*
 * Click listener that ignores the clicked view and tells the bottom menu dialog it was built with
 * to dismiss itself through animateDismiss.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

public class MenuDialogClickListener implements View.OnClickListener {

    public final MenuBottomDialog dialog;

    public MenuDialogClickListener(MenuBottomDialog menuBottomDialog) {
        this.dialog = menuBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.animateDismiss();
    }
}
