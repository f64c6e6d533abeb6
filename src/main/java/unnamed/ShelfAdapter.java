/*
 * Base bookshelf list adapter that holds the shelf items, a select-mode flag and listener
 * references. setItems and getItems create the items list the first time either one needs it.
 */
package unnamed;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架列表适配器基类
 */
public abstract class ShelfAdapter extends RecyclerView.f<RecyclerView.a0> {
    public ArrayList<ShelfItem> items;
    public boolean selectMode = false;
    public ShelfProgressTracker.ProgressListener progressListener;
    public NovelBaseShelfItemView.OnItemActionListener listener;

    /**
     * Copies the given list's contents into the adapter's own list, so later changes to the
     * caller's list do not show here; null just empties it. b_4.a() is called only for a non-null
     * list.
     */
    public void setItems(List<ShelfItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            b_4.a();
        } else {
            this.items.clear();
        }
    }

    public void setListener(NovelBaseShelfItemView.OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Never returns null, and it returns the adapter's own list, so changes to it change the
     * adapter's items.
     */
    public List<ShelfItem> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }
}
