/*
 * Click handler for a dialog's negative button. It notifies the dialog of a button click,
 * dismisses the dialog, then forwards the click to the optional listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;

public class NegativeButtonListener implements View.OnClickListener {
    public final BoxAlertDialog.Builder builder;
    public final DialogInterface.OnClickListener listener;

    public NegativeButtonListener(BoxAlertDialog.Builder builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        builder.dialog.onButtonClick();
        builder.dialog.dismiss();
        if (listener != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, and the listener is called only after the
            // dialog is dismissed.
            listener.onClick(builder.dialog, -2);
        }
    }
}
