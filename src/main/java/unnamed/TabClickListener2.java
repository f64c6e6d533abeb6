/*
 * Click listener that runs the tab layout's own tab click handler first and then the extra
 * listener given at construction, both with the same view.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.TabItemViewLayout;

public class TabClickListener2 implements View.OnClickListener {

    public final View.OnClickListener clickListener;
    public final TabItemViewLayout tabLayout;

    public TabClickListener2(TabItemViewLayout tabItemViewLayout,
                             View.OnClickListener clickListener) {
        this.tabLayout = tabItemViewLayout;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Neither listener is null-checked, so both must be set before a click arrives.
        tabLayout.onTabClickListener.onClick(v);
        clickListener.onClick(v);
    }
}
