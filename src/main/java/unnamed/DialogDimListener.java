/*
 * On a night mode change, sets the dialog window's dim to 0.65 in night mode or 0.5 otherwise,
 * then refreshes both dialog and content UI; switchKey is not read.
 */
package unnamed;

import android.view.Window;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class DialogDimListener implements DialogListener {
    public final BdDialog dialog;

    public DialogDimListener(BdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNightModeChanged(boolean switchKey) {
        Window window = this.dialog.getWindow();
        window.setDimAmount(NightMode.isNightMode() ? 0.65f : 0.5f);
        this.dialog.updateDialogUi();
        this.dialog.updateContentUi();
    }
}
