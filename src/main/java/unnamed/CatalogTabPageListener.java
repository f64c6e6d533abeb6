/*
 * Logs a UBC toolbar-menu event when the chapter menu pager changes page. Position 0 is tagged
 * catalog_tab, position 1 bookmark_tab, and any other position logs nothing. The menu view given
 * to the constructor is not stored.
 */
package unnamed;

import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.baidu.searchbox.reader.view.viewpager.DrawablePageIndicator;

public class CatalogTabPageListener implements DrawablePageIndicator.OnPageSelectListener {
    public CatalogTabPageListener(ChangeChapterMenuView menuView) {
    }

    @Override // com.baidu.searchbox.reader.view.viewpager.DrawablePageIndicator.OnPageSelectListener
    public void onPageSelected(int position) {
        if (position == 0) {
            UbcStats.onEvent(app.core.novel.reader.stats.UbcEvents.UBC_EVENT_TOOLBAR_MENU_CLICK, new String[]{"catalog_bookmark", "catalog_tab"});
        } else if (position == 1) {
            UbcStats.onEvent(app.core.novel.reader.stats.UbcEvents.UBC_EVENT_TOOLBAR_MENU_CLICK, new String[]{"catalog_bookmark", "bookmark_tab"});
        }
    }
}
