/*
 * Shelf controller that forwards items, listeners and edit mode to its shelf adapter. Each call
 * does nothing on the adapter when no adapter is present. Switching edit mode also tells both the
 * adapter's and this controller's change notifiers, so both sets of observers refresh.
 */
package unnamed;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

import java.util.List;

public class ShelfController2 extends ShelfControllerBase {
    /**
     * The same adapter given to the base class. A null adapter turns every forwarding method here
     * into a no-op.
     */
    public ShelfBaseAdapter shelf;

    public ShelfController2(ShelfBaseAdapter adapter) {
        super(adapter);
        this.shelf = adapter;
    }

    /**
     * Steps run in order: remove the loading item, preload the first book, apply the edit state,
     * then notify the adapter's observers. This controller's notifier fires even when there is no
     * adapter.
     */
    public void setEditMode(boolean edit) {
        ShelfBaseAdapter shelfBaseAdapter = this.shelf;
        if (shelfBaseAdapter != null) {
            shelfBaseAdapter.removeLoadingItem();
            this.shelf.preloadFirstBook();
            this.shelf.refreshShelfState(edit);
            this.shelf.changeNotifier.notifyChanged();
        }
        this.changeNotifier.notifyChanged();
    }

    public void setItems(List<ShelfItem> items) {
        ShelfBaseAdapter shelfBaseAdapter = this.shelf;
        if (shelfBaseAdapter != null) {
            shelfBaseAdapter.setBooks(items);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it affect the adapter.
     */
    public List<ShelfItem> getItems() {
        ShelfBaseAdapter shelfBaseAdapter = this.shelf;
        if (shelfBaseAdapter != null) {
            return shelfBaseAdapter.items;
        }
        // Null means no adapter, which is not the same as an empty shelf.
        return null;
    }

    public void setListener(ProgressListeners.ProgressListener shelfListener) {
        ShelfBaseAdapter shelfBaseAdapter = this.shelf;
        if (shelfBaseAdapter != null) {
            shelfBaseAdapter.listener = shelfListener;
        }
    }

    public void setItemViewListener(NovelBaseShelfItemView.ItemListener listener) {
        ShelfBaseAdapter shelfBaseAdapter = this.shelf;
        if (shelfBaseAdapter != null) {
            shelfBaseAdapter.itemCallback = listener;
        }
    }

    /**
     * Passes the other controller's adapter to copyFrom on this adapter. It runs only when the
     * other controller and both adapters are non-null.
     */
    public void appendItemsFrom(ShelfController2 other) {
        ShelfBaseAdapter shelfBaseAdapter;
        ShelfBaseAdapter shelfBaseAdapter2;
        if (other != null && (shelfBaseAdapter = other.shelf) != null && (shelfBaseAdapter2 = this.shelf) != null) {
            shelfBaseAdapter2.copyFrom(shelfBaseAdapter);
        }
    }
}
