/*
 * Adapts a BdDialog button click to a View.OnClickListener and ignores the click when no listener
 * is set.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class DialogClickAdapter4 implements BdDialog.OnButtonClickListener {
    public final View.OnClickListener listener;

    public DialogClickAdapter4(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClick(View view) {
        if (this.listener != null) {
            listener.onClick(view);
        }
    }
}
