/*
 * Finishes the skin-center activity on any click.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.SkinCenterActivity;

public class CloseButtonListener implements View.OnClickListener {
    public final SkinCenterActivity activity;

    public CloseButtonListener(SkinCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
