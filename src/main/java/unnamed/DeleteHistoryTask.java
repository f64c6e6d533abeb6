/*
 * Deletes browser history rows through the content resolver obtained from BookmarkManager. Rows
 * are matched by title and time when a DataBean is given, otherwise by tag.
 */
package unnamed;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.provider.SettingsProvider;

public class DeleteHistoryTask implements Runnable {
    public final BookmarkManager helper;
    public final DataBean bean;
    public final int tag;

    public DeleteHistoryTask(BookmarkManager helper, DataBean bean, int tag) {
        this.helper = helper;
        this.bean = bean;
        this.tag = tag;
    }

    @Override
    public void run() {
        String[] selectionArgs;
        String selection;
        // A bean takes priority over the tag, and its time is matched as its decimal string.
        if (bean != null) {
            selection = "history_title=? and history_time=?";
            selectionArgs = new String[]{bean.getTitle(), String.valueOf(bean.getTime())};
        } else {
            // Without a bean, a negative tag means there is nothing to delete, so tag -1 returns
            // without touching the provider.
            if (tag <= -1)
                return;
            selection = "history_tag=?";
            selectionArgs = new String[] { String.valueOf(tag) };
        }
        BookmarkManager.getResolver(helper).delete(SettingsProvider.BrowserHistoryColumns.CONTENT_URI, selection, selectionArgs);
    }
}
