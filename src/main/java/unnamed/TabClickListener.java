/*
 * Click listener that finds the clicked view's index among the tab container's children, switches
 * the pager to that tab and informs the optional listener.
 */
package unnamed;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 标题的点击监听器
 */
public class TabClickListener implements View.OnClickListener {

    public final SlidingTabLayout tabLayout;

    public TabClickListener(SlidingTabLayout sbl) {
        this.tabLayout = sbl;
    }

    @Override
    public void onClick(View v) {
        int index = SlidingTabLayout.a(tabLayout).indexOfChild(v);
        // -1 means the view is not a child of the container, so the click is ignored.
        if (index != -1) {
            if (SlidingTabLayout.b(tabLayout).getCurrentItem() != index) {
                // When c is true, passing false to setCurrentItem jumps to the page without a
                // smooth scroll.
                if (SlidingTabLayout.c(tabLayout)) SlidingTabLayout.b(tabLayout).setCurrentItem(index, false);
                else SlidingTabLayout.b(tabLayout).setCurrentItem(index);
                if (SlidingTabLayout.d(tabLayout) != null) SlidingTabLayout.d(tabLayout).b(index);
            } else if (SlidingTabLayout.d(tabLayout) != null) SlidingTabLayout.d(tabLayout).a(index);
        }
    }
}
