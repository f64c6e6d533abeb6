/*
 * Adapts a standard View click listener to the dialog's click callback, forwarding each clicked
 * view to it and ignoring clicks when no listener was given.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdAlertDialog;

public final class DialogClickAdapter implements BdAlertDialog.c_2 {
    public final View.OnClickListener clickListener;

    public DialogClickAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(View v) {
        if (null != this.clickListener) {
            clickListener.onClick(v);
        }

    }
}
