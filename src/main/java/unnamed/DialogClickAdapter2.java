/*
 * Bridges a dialog's view-click callback to a plain View click listener, passing the clicked view
 * straight through.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdAlertDialog;

public final class DialogClickAdapter2 implements BdAlertDialog.OnViewClickListener {

    public final View.OnClickListener listener;

    public DialogClickAdapter2(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View view) {
        View.OnClickListener listener = this.listener;
        // A null listener turns the click into a no-op instead of throwing.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
