/*
 * A tab selection listener bound to a KdActivity. All three of its callbacks are empty, so
 * selecting, unselecting or reselecting a tab has no effect through it.
 */
package unnamed;

import com.android.droi.searchbox.kd.KdActivity;
import com.google.android.material.tabs.TabLayout;

public class TabActivityListener implements TabLayout.OnTabSelectedListener {
    public final KdActivity activity;

    public TabActivityListener(KdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
