/*
 * Runs one shelf-sync step against the bookshelf tab. It reloads the tab's shelf loader, then
 * counts synced books that the tab both maps by id and reports as having a local file. It then
 * either deletes the synced books or writes the books and ids, which may fire a stat. Books listed
 * as updated are merged one by one into the resolver's shelf list, the tab is refreshed, and the
 * count goes back through the state's result holder. Because of the null checks, an absent or
 * empty sync still refreshes the tab and reports zero.
 */
package unnamed;

import app.core.novel.shelf.helper.ShelfBookLoader;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class BookShelfUpdateTask2 extends BaseTransformer {

    public final NovelBookShelfTab tab;
    public final ShelfSyncData data;
    public final boolean removing;

    public BookShelfUpdateTask2(NovelBookShelfTab tab, ShelfSyncData data, boolean removing) {
        this.tab = tab;
        this.data = data;
        this.removing = removing;
    }

    @Override
    public TaskState transform(TaskState state) {
        ShelfBookLoader.get(tab.activity).reload();
        int hasOnlineCount = 0;
        // The cached file keys are read once and shared by every hasLocalFile check in the loop.
        Set<String> offlineSet = FileCache.getInstance().getFiles().keySet();
        for (int i = 0; data != null && data.books != null && i < data.books.size(); i++) {
            ShelfBook bean = data.books.get(i);
            long novelId = bean.id;
            HashMap<Long, Long> hashMap = tab.bookIdMap;
            if (hashMap != null && hashMap.containsKey(novelId) && tab.hasLocalFile(bean, offlineSet)) {
                hasOnlineCount++;
            }
        }
        if (data != null) {
            if (removing) {
                if (data.books != null && !data.books.isEmpty()) {
                    ShelfLoader.deleteBooks(data.books);
                }
            } else {
                ShelfLoader.updateBooks(data.books);
                if (data.ids != null && !data.ids.isEmpty()) {
                    ShelfLoader.updateIds(data.ids);
                }
                int localCount = BookShelfManager2.getInstance().countBooksToRecommend();
                int totalCount = NovelUtility.parseIntSafe(data.count);
                boolean needShow = ShelfLoader.syncFlag > 0;
                // The stat fires only when the local count is nonzero, differs from the server
                // count and the sync flag is not positive. For example, local 5 against count 7
                // with flag 0 sends the stat and writes an empty string over the stored timestamp
                // entry.
                if (localCount != 0 && localCount != totalCount && !needShow) {
                    NovelUtils.sendComeFromStat(this.tab.getHostContext(), "show", "shelf", "tuodi", null, null, null);
                    ConfigManager.get("NOVEL_SP_BOOK_SHELF").putString(NovelUtils.getServerTimeStampKey(), "");
                }
            }
        }
        if (data != null && data.updatedBooks != null && data.updatedBooks.size() > 0) {
            ArrayList<ShelfBook> shelfList = SourceResolver.getInstance().getShelfBooks();
            for (ShelfBook item : data.updatedBooks) {
                tab.mergeBook(item, shelfList);
            }
        }
        tab.refreshShelf();
        // The count is the only element of the array given to the holder. With no holder it is
        // dropped and the state is returned unchanged.
        Object[] result = new Object[]{hasOnlineCount};
        ResultHolder sideEffect = state.holder;
        if (sideEffect != null) {
            sideEffect.values = result;
        }
        return state;
    }
}
