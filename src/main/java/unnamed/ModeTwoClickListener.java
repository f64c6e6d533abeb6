/*
 * Sets the setting view's mode to 2 and shows only the third mode indicator. The other two become
 * INVISIBLE, not GONE, so they keep their space and the row does not shift.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.kd.SettingDialogBottomView;

/**
 * Picks mode 2 in the short video setting view.
 */
public class ModeTwoClickListener implements View.OnClickListener {
    public final SettingDialogBottomView view;

    public ModeTwoClickListener(SettingDialogBottomView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SettingDialogBottomView.setMode(view, 2);
        SettingDialogBottomView.getIvMode0(view).setVisibility(View.INVISIBLE);
        SettingDialogBottomView.getIvMode1(view).setVisibility(View.INVISIBLE);
        SettingDialogBottomView.getIvMode2(view).setVisibility(View.VISIBLE);
    }
}
