/*
 * Click handler for the reader's bookmark button. It toggles a bookmark on the current page, swaps
 * the button's icon and label to match the new state, refreshes the page and schedules a delayed
 * statistics report.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;

public class BookmarkToggleListener implements View.OnClickListener {
    public final ReaderMarkMoreView markMoreView;

    public BookmarkToggleListener(ReaderMarkMoreView markMoreView) {
        this.markMoreView = markMoreView;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the page bitmap cache reports that it is busy.
        if (PageBitmapCache.getInstance().isBusy()) {
            return;
        }
        // When isFastClick(500L) reports a fast click, the handler does nothing at all, including
        // the toolbar report.
        if (!ReaderSettings.isFastClick(500L)) {
            // With no active reader host, the bookmark is not toggled, but the toolbar report
            // below still runs.
            ReaderHost host = (ReaderHost) ActiveReaderHolder.current;
            if (host != null) {
                UbcReporter reportContainer = app.core.novel.reader.ubc.UbcManager.sInstance.reporter;
                String ubcValue = "0";
                // With no bookmark yet, the handler shows the remove icon and the added label,
                // then adds the bookmark, and the reported value stays "0".
                if (!host.hasBookmark()) {
                    markMoreView.menuView.getAlphaMode();
                    BMenuView.ThemeMode theme = BMenuView.ThemeMode.Day;
                    Drawable bookmarkAdd = ReaderSettings.getDrawable("bdreader_bookmark_remove");
                    markMoreView.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, bookmarkAdd, (Drawable) null, (Drawable) null);
                    markMoreView.bookmarkButton.setText("已加书签");
                    host.addBookmark();
                } else {
                    markMoreView.menuView.getAlphaMode();
                    BMenuView.ThemeMode theme = BMenuView.ThemeMode.Day;
                    Drawable bookmarkAdd = ReaderSettings.getDrawable("bdreader_bookmark_add");
                    markMoreView.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, bookmarkAdd, (Drawable) null, (Drawable) null);
                    markMoreView.bookmarkButton.setText("添加书签");
                    host.removeBookmark();

                    ubcValue = "1";
                }
                // The bookmark report runs 500 ms later on the clicked view, with the value chosen
                // above.
                view.postDelayed(new BookmarkUbcRunnable(this, reportContainer, ubcValue), 500L);
                host.refreshPage();
            }
            UbcEventHelper.report(app.core.novel.reader.ubc.UbcConstants.UBC_EVENT_TOOLBAR_MENU_CLICK, new String[]{"reader_setting", "add_bookmark"});
        }
    }

}
