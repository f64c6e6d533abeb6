/*
 * A result observer that refreshes a bookshelf item view whenever a non-null result arrives.
 */
package unnamed;

import com.baidu.searchbox.novel.shelf.widget.base.AbsNovelBookShelfItemView;

public class ShelfItemListener implements ResultObserver {
    public final AbsNovelBookShelfItemView itemView;

    public ShelfItemListener(AbsNovelBookShelfItemView absNovelBookShelfItemView) {
        this.itemView = absNovelBookShelfItemView;
    }

    @Override
    public void onResult(Object obj) {
        // The cast to AbstractListener throws ClassCastException for a result of another type,
        // while null results are ignored.
        if ((AbstractListener) obj != null) {
            this.itemView.refreshItem();
        }
    }
}
