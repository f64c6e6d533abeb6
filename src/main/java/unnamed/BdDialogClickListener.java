/*
 * Click listener that posts a DialogChoice on the shared event bus, carrying the dialog's o field
 * and the code -100.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class BdDialogClickListener implements View.OnClickListener {
    public final BdDialog dialog;

    public BdDialogClickListener(BdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EventBus.holder.getInstance().post(new DialogChoice(dialog.o, -100));
    }
}
