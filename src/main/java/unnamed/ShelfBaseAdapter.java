/*
 * Base adapter for the bookshelf list. It keeps the raw books in items and builds displayItems
 * from them. Optionally it adds a header placeholder at index 0 and shows or hides an empty view.
 * The refresh paths first remove one loading row, preload the first book when it is tagged as
 * pirated, and then notify the list. Subclasses supply view creation and binding.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 书架列表数据适配器
 */
public abstract class ShelfBaseAdapter extends RecyclerView.f<RecyclerView.a0> implements ProgressListeners {

    /**
     * 数据项列表。
     */
    public ArrayList<ShelfItem> items = new ArrayList<>();

    /**
     * 内部处理后的数据项列表。
     */
    public List<SortItem> displayItems = new ArrayList<>();

    /**
     * Shared with another adapter by reference in copyFrom, not copied.
     */
    public List<SortItem> pendingItems = new ArrayList<>();

    /**
     * Filled by loadRequestParams from the current anonymous user's shelf groups.
     */
    public HashMap<String, String> requestParams = new HashMap<>();

    /**
     * 内部状态。
     */
    public boolean editing = false;

    /**
     * 内部状态。
     */
    public boolean pinnedHeader = false;

    public NovelBaseShelfItemView.ItemCallback itemCallback;
    public ViewGroup headerContainer;
    public ProgressListener listener;

    public View emptyView;

    /**
     * Remembers books already preloaded, so each id is preloaded at most once per set. copyFrom
     * shares this set.
     */
    public HashSet<Long> preloadedIds = new HashSet<>();

    public void refreshShelfState(boolean needDrawableCell) {
        if (ShelfFeatureConfig.instance.isEnabled()) {
            List<SortItem> items = displayItems;
        }
    }

    /**
     * The order matters: the loading row is removed before the first item is read for preloading,
     * so a loading row at index 0 cannot hide the first book.
     */
    public void refreshShelf(boolean needDrawableCell) {
        removeLoadingItem();

        preloadFirstBook();

        refreshShelfState(needDrawableCell);

        b_4.a();
    }

    /**
     * 如果书架第一本书是盗版转码书，就提前加载
     */
    public final void preloadFirstBook() {
        // An empty or null list has no first book, so nothing is preloaded.
        if (displayItems == null || displayItems.size() == 0) {
            return;
        }

        SortItem item = displayItems.get(0);
        // Only an entry of type 0 is treated as a book. Any other type at index 0 skips the
        // preload.
        if (item != null && item.getType() == 0) {
            ShelfItem book = (ShelfItem) item;
            // The "" + id prefix turns the long id into the string key for the tag lookup. equals
            // is called on the literal, so a null tag simply fails the check.
            if ("pirated".equals(UnclickLogger.getTag("" + book.bookId))) {
                //判断是否是转码就预加载
                long id = book.bookId;
                // add happens before the preload starts, so a refresh during a slow preload does
                // not start it again.
                if(preloadedIds != null && !preloadedIds.contains(id)){
                    preloadedIds.add(id);
                    Log.d("--shelf--", "书架第一本是转码就预加载:" + id);
                    DbBookInfo info = SourceResolver.getInstance().getBook(String.valueOf(id));
                    // A stored shelf item with a local path is downloaded from that path. No path,
                    // or no stored shelf entry at all, falls back to the preloader with a null
                    // second argument.
                    if (info instanceof BookShelfItem) {
                        String localPath = ((BookShelfItem) info).localPath;
                        if (TextUtils.isEmpty(localPath)) {
                            BookPreloader.preload(id, null);
                        } else {
                            NovelDownloadHelper.startDownloadById(String.valueOf(id), localPath);
                        }
                    } else {
                        BookPreloader.preload(id, null);
                    }
                }
            }
        }
    }

    /**
     * Same as refreshShelf, except that with the second flag set it notifies a range from 0 to
     * items.size() with an empty top-id list. For example, with 12 books it passes 0, 12 and [].
     */
    public void refreshShelfWithRange(boolean needDrawableCell, boolean bSetTopIdAdded) {
        removeLoadingItem();

        preloadFirstBook();

        refreshShelfState(needDrawableCell);

        if (!bSetTopIdAdded) {
            b_4.a();
        } else {
            // The end bound comes from the raw items, not displayItems, so it does not count the
            // header placeholder.
            int startPosition = 0;
            int endPosition = items.size();
            List<Long> topIds = new ArrayList<Long>();

            b_4.a(startPosition, endPosition, topIds);
        }
    }

    /**
     * Replaces the books and rebuilds the display list. The input list is copied into items, so a
     * null or empty input leaves an empty shelf.
     */
    public void setBooks(List<ShelfItem> books) {
        if (items == null) {
            items = new ArrayList<ShelfItem>();
        }
        items.clear();
        if (books != null && !books.isEmpty()) {
            items.addAll(books);
        }

        // displayItems is a fresh list each time, so a header placeholder added earlier does not
        // carry over.
        displayItems = AdStatistics.buildDisplayItems(items);

        // With a pinned header and a non-empty display list, every sortable group is moved back to
        // position 0 and the pinned flag is cleared. With an empty list the flag stays set.
        if (pinnedHeader) {
            if (displayItems != null && displayItems.size() != 0) {
                for (SortItem item : displayItems) {
                    if (item != null && item instanceof SortableItemList) {
                        ((SortableItemList) item).setPosition(0);
                    }
                }
                setPinnedHeader(false);
            }
        }

        // 加入 header container 占位项
        if (headerContainer != null) {
            // The placeholder goes in after the pinned-header reset, so the placeholder itself is
            // never reset. It also makes the list non-empty for the check below.
            displayItems.add(0, new HeaderItem());
        }

        if (emptyView != null) {
            // The empty view is shown only when displayItems has no entries at all, header
            // placeholder included.
            emptyView.setVisibility(displayItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes over another adapter's state. Collections are shared by reference, and setBooks runs
     * last so the rebuild sees the copied pinned flag and header setting. headerContainer is not
     * copied, so this adapter's own container decides whether a placeholder is added.
     */
    public void copyFrom(ShelfBaseAdapter other) {
        this.emptyView = other.emptyView;
        this.listener = other.listener;
        this.itemCallback = other.itemCallback;
        this.requestParams = other.requestParams;
        this.pinnedHeader = other.pinnedHeader;
        this.editing = other.editing;
        this.pendingItems = other.pendingItems;
        this.preloadedIds = other.preloadedIds;

        setBooks(other.items);
    }

    public void setPinnedHeader(boolean pinnedHeader) {
        this.pinnedHeader = pinnedHeader;
    }

    /**
     * Removes the first item of type 2 and stops. Breaking right after the remove keeps the loop
     * from reading past the end of the now-shorter list.
     */
    public void removeLoadingItem() {
        if (displayItems == null || displayItems.size() == 0) {
            return;
        }

        int count = displayItems.size();
        for (int i = 0; i < count; i++) {
            SortItem item = displayItems.get(i);
            int type = item.getType();
            if (type == 2) {
                displayItems.remove(item);
                break;
            }
        }
    }

    /**
     * Replaces requestParams with a new map built from the anonymous user's groups and returns it.
     * copyFrom shares the old map, so an adapter that copied from this one keeps the old map.
     */
    public HashMap<String, String> loadRequestParams() {
        String uid = NovelUtility.getAnonymousUid();
        requestParams = AdStatistics.buildGroupMap(ShelfGroupDao.getInstance().getGroupsByUid(uid));
        return requestParams;
    }
}
