package unnamed;

import com.android.droi.searchbox.kd.KdActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab callbacks that hold the activity but take no action on any tab event.
 */
public class TabActivityListener implements TabLayout.c_2 {
    public final KdActivity activity;

    public TabActivityListener(KdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.e_2 tab) {
    }

    @Override
    public void b(TabLayout.e_2 tab) {
    }

    @Override
    public void c(TabLayout.e_2 tab) {
    }
}
