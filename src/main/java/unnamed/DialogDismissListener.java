/*
 * View click listener that dismisses the dialog it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdAlertDialog;

public final class DialogDismissListener implements View.OnClickListener
{
    public final BdAlertDialog dialog;
    
    public DialogDismissListener(final BdAlertDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
