/*
 * Handles the result of a bookshelf update: refreshes the tab and shows the update tip. For page
 * source 2 it either shows a tip saved earlier, or saves a tip and flags the tab badge when the
 * tab is not current; displayTip carries that state between calls.
 */
package unnamed;

import android.text.TextUtils;

import app.client.novel.ui.widget.toast.TempFreeToast;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfUpdateTask extends BaseTransformer {
    public final NovelBookShelfTab tab;

    @Override // unnamed.BaseTransformer
    public TaskArgs transform(TaskArgs taskArgs) {
        Object[] params = taskArgs.getArgs();
        // params[0] must be an Integer update count. A missing or wrong-typed argument, or any
        // other exception, is logged, and the method still returns null.
        try {
            int intValue = ((Integer) params[0]).intValue();
            NovelBookShelfTab.refreshBookShelf(this.tab);
            NovelLog.info("NovelBookShelfTab", "PageSource=" + this.tab.getPageSource() + ",updateCount=" + intValue + ",isCurrent=" + NovelBookShelfTab.isCurrent + ",DisplayTip=" + this.tab.displayTip);
            if (this.tab.getPageSource() == 2 && NovelBookShelfTab.isCurrent) {
                // A tip saved while the tab was away is shown only when this update finds nothing
                // new, and it is cleared either way.
                if (intValue == 0 && !TextUtils.isEmpty(this.tab.displayTip)) {
                    TempFreeToast.make(this.tab.context, this.tab.displayTip).show(false);
                }
                this.tab.displayTip = null;
            }
            this.tab.showUpdateTip(true, this.tab.getUpdateTip(intValue));
            // New updates that arrive while the tab is not current mark the badge and keep the tip
            // for later.
            if (this.tab.getPageSource() == 2 && intValue > 0 && !NovelBookShelfTab.isCurrent) {
                TabBadgeManager.getInstance().update("1", 0);
                this.tab.displayTip = this.tab.getUpdateTip(intValue);
            }
        } catch (Exception e) {
            NovelLog.error("NovelBookShelfTab", Strings.builder("get task params error").append(e.getMessage()).toString());
        }
        return null;
    }

    public BookShelfUpdateTask(NovelBookShelfTab novelBookShelfTab) {
        this.tab = novelBookShelfTab;
    }
}
