/*
 * On each theme change, recolours the tab widget's divider paint from the tab bar divider colour
 * resource, then asks the widget to lay out again and redraw.
 */
package unnamed;

import android.graphics.Paint;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeTabWidget;
import com.example.novelaarmerge.R$color;

/**
 * Updates the tab bar divider colour when the theme changes.
 */
public class HomeTabDividerListener implements ThemeChangeListener {

    public final HomeTabWidget mHomeTabs;

    public HomeTabDividerListener(HomeTabWidget hostTabs) {
        this.mHomeTabs = hostTabs;
    }

    @Override
    public void onThemeChanged(boolean onClear) {
        Paint dividerPaint = this.mHomeTabs.d;
        // Without a divider paint the theme change is ignored entirely and no layout or redraw is
        // requested.
        if (dividerPaint != null) {
            dividerPaint.setColor(NovelAppUtils.getColor(R$color.tab_bar_divider));

            this.mHomeTabs.requestLayout();
            this.mHomeTabs.invalidate();
        }
    }
}
