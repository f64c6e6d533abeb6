/*
 * Handles a click on a chapter detail header: unless the header says to ignore the click, it
 * pushes the header's chapter data into the reader menu controller and refreshes it, logs a
 * menu-entry statistics event, and then notifies the header's menu callback.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.ChapterDetailHeaderView;
import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;

import core.common.reader.menu.MenuController;
import core.common.reader.menu.ReaderMenuManager;

public class ChapterDetailClickListener implements View.OnClickListener {
    public final ChapterDetailHeaderView headerView;

    public ChapterDetailClickListener(ChapterDetailHeaderView chapterDetailHeaderView) {
        this.headerView = chapterDetailHeaderView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (ChapterDetailHeaderView.shouldIgnoreClick(this.headerView)) {
            return;
        }
        // The controller and the callback may each be absent; each step is skipped on its own, and
        // the event is logged in either case.
        MenuController controller = ReaderMenuManager.get(this.headerView.getContext()).menuController;
        if (controller != null) {
            controller.setChapterData(ChapterDetailHeaderView.getChapterData(this.headerView));
            controller.update(false, false);
        }
        ReaderStats.onEvent("novel", "click", "reader_setting", "menu_into", "");
        ReaderPagerTabBar.MenuCallback callback = this.headerView.menuCallback;
        if (callback != null) {
            callback.onMenuClick();
        }
    }
}
