/*
 * Any click rebuilds the bottom settings dialog's content by calling refreshContent on the view
 * passed in.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.kd.SettingDialogBottomView;

public class SettingDialogClickListener2 implements View.OnClickListener {
    public final SettingDialogBottomView dialogView;

    public SettingDialogClickListener2(SettingDialogBottomView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View v) {
        dialogView.refreshContent();
    }
}
