/*
 * Click handler for the settings dialog's bottom view. Whatever view was clicked, it passes the
 * view's current mode back into its mode-selected handler.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.kd.SettingDialogBottomView;

public class SettingBottomClickListener implements View.OnClickListener {
    public final SettingDialogBottomView view;

    public SettingBottomClickListener(SettingDialogBottomView settingDialogBottomView) {
        this.view = settingDialogBottomView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.view.onModeSelected(SettingDialogBottomView.getMode(this.view));
    }
}
