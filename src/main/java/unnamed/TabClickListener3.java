/*
 * Always moves the pager to position on a click. The tab strip is touched only when position
 * differs from NewsPagerSlidingTab.b(tab).
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

public class TabClickListener3 implements View.OnClickListener {
    public final int position;
    public final NewsPagerSlidingTab tab;

    public TabClickListener3(NewsPagerSlidingTab tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position != NewsPagerSlidingTab.b(tab)) {
            if (NewsPagerSlidingTab.c(tab) != null) {
                NewsPagerSlidingTab.c(tab).a(position);
            }

            if (tab.v) {
                // Built only when v is set, with values 0 to 1, 240 ms and the old and new
                // positions, before c(position) runs.
                NewsPagerSlidingTab.a anim2 = tab.new a();
                anim2.setFloatValues(0, 1);
                anim2.setDuration(240);
                anim2.a(NewsPagerSlidingTab.b(tab), position);
                tab.c(position);
            }
        }
        // Runs even for the current tab, and switches without smooth scrolling.
        tab.g.setCurrentItem(position, false);
    }
}
