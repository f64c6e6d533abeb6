/*
 * When the book was not already on the shelf, calls the shelf view's a with its g field and shows
 * add-to-shelf feedback for novel; otherwise does nothing.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

public class ShelfAddRunnable implements Runnable {
    public final AddToShelfClickListener clickListener;
    public final boolean inShelf;

    public ShelfAddRunnable(AddToShelfClickListener addToShelfClickListener, boolean z) {
        this.clickListener = addToShelfClickListener;
        this.inShelf = z;
    }

    @Override
    public void run() {
        if (!this.inShelf) {
            NovelAddToBookShelfView shelfView = this.clickListener.shelfView;
            shelfView.a(shelfView.g);
            BookShelfDialogs.showAddToShelfFeedback(true, "novel", null, null, null, null);
        }
    }
}
