/*
 * As a Runnable, sets the toolbar's minimum height to the larger of the theme's action bar size in
 * pixels and the given view's current height.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.Toolbar;

import com.huawei.opendevice.open.BaseWebActivity;

public class ToolbarHeightUpdater implements Runnable {

    public final Toolbar toolbar;

    public final View view;

    public final BaseWebActivity activity;

    public ToolbarHeightUpdater(BaseWebActivity activity, View view, Toolbar toolbar) {
        this.activity = activity;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        try {
            int normalActionBarHeight = 0;
            TypedValue abAttr = new TypedValue();
            // If the theme does not resolve the attribute, that height stays 0, so only the view
            // height counts.
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, abAttr, true)) {
                normalActionBarHeight = TypedValue.complexToDimensionPixelSize(
                        abAttr.data, activity.getResources().getDisplayMetrics());
            }
            int menuLayoutHeight = view.getHeight();
            int minimumHeight = Math.max(menuLayoutHeight, normalActionBarHeight);
            // Both sources can be 0, for example a view not yet laid out with no theme value; the
            // toolbar is then left untouched.
            if (minimumHeight > 0) {
                toolbar.setMinimumHeight(minimumHeight);
            }
        } catch (Throwable e) {
            com.huawei.openalliance.ad.ppskit.ia.c("BaseWebActivity", "set toolBar min height error.");
        }
    }
}
