/*
 * Applies a loaded book list to the shelf tab: it reads the saved shelf mode (2 when unset) and
 * hands it to the tab, then pushes the books through the tab's presenter, refreshes and reloads
 * the shelf, shows or hides a view by whether anything is displayed, and broadcasts an update.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.List;

public class BookShelfRefreshTask implements Runnable {


    public final List books;
    public final BookShelfLoader fragment;

    public BookShelfRefreshTask(BookShelfLoader fragment, List books) {
        this.fragment = fragment;
        this.books = books;
    }

    @Override
    public void run() {
        StoragePreference pref = ConfigManager.getPreference("NOVEL_SP_BOOK_SHELF");
        int currentShelfMode = pref.prefs.getInt("key_book_shelf_mode", 2);
        NovelBookShelfTab.a(fragment.tab, currentShelfMode);
        // 刷新
        if (fragment.tab.q != null) {
            fragment.tab.q.setItems(books);

            ShelfBaseAdapter shelfBaseAdapter = fragment.tab.q.shelf;
            if (shelfBaseAdapter != null) {
                shelfBaseAdapter.refreshShelfWithRange(true, true);
            }


            fragment.tab.q.dataSource.reload();
            if (fragment.tab.p != null) {
                BookShelfPresenter presenter = fragment.tab.q;
                List<ShelfItem> displayItems = presenter.shelf != null ? presenter.shelf.displayItems : null;

                // A null adapter or an empty display list both give INVISIBLE, so the view keeps
                // its layout space.
                if (displayItems != null && !displayItems.isEmpty()) {
                    fragment.tab.p.setVisibility(View.VISIBLE);
                } else {
                    fragment.tab.p.setVisibility(View.INVISIBLE);
                }
            }


            ShelfUpdateNotifier.instance.notifyUpdated();
        }

        fragment.tab.v();
        fragment.tab.I();
    }
}
