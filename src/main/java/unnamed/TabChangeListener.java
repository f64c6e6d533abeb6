/*
 * Keeps the tab items' check marks in step with the selected tab. On each change it walks every
 * tab view, checks the one tagged with the new id and unchecks the one tagged with the previous
 * id. It then stores the new id as the builder's current tag.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final NovelTabHostBuilder host;

    @Override // android.widget.TabHost.OnTabChangeListener
    public void onTabChanged(String tabId) {
        int tabCount = host.tabHost.getTabWidget().getTabCount();
        for (int i = 0; i < tabCount; i++) {
            View childTabViewAt = host.tabHost.getTabWidget().getChildTabViewAt(i);
            if (childTabViewAt instanceof BaseTabItemView) {
                String str = (String) ((BaseTabItemView) childTabViewAt).getTag();
                if (tabId.equals(str)) {
                    ((BaseTabItemView) childTabViewAt).setChecked(true);
                }
                // The second condition stops a reselect from undoing the check: with both the
                // current tag and the new id equal to home, that view stays checked.
                if (host.currentTag.equals(str) && !host.currentTag.equals(tabId)) {
                    ((BaseTabItemView) childTabViewAt).setChecked(false);
                }
            }
        }
        // Stored after the loop because the loop needs the old tag; currentTag must be non-null
        // once a tab item view exists, or equals throws.
        host.currentTag = tabId;
    }

    public TabChangeListener(NovelTabHostBuilder tabHostBuilder) {
        this.host = tabHostBuilder;
    }
}
