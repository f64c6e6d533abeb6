/*
 * Click handler that sets the bottom setting view's mode to 1 and shows only the mode-1 indicator,
 * hiding the mode-0 and mode-2 indicators.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.kd.SettingDialogBottomView;

public class SettingDialogClickListener implements View.OnClickListener {
    public final SettingDialogBottomView view;

    public SettingDialogClickListener(SettingDialogBottomView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SettingDialogBottomView.setMode(view, 1);
        SettingDialogBottomView.getIvMode0(view).setVisibility(View.INVISIBLE);
        SettingDialogBottomView.getIvMode2(view).setVisibility(View.INVISIBLE);
        SettingDialogBottomView.getIvMode1(view).setVisibility(View.VISIBLE);
    }
}
