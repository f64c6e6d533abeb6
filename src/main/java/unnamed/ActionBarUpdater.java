/*
 * Observer that, when a result arrives, makes the add-to-bookshelf action bar view call its own a
 * method with its own f field.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

public class ActionBarUpdater implements ResultObserver {
    public final NovelAddToBookShelfActionBarView actionBarView;

    @Override
    public void onResult(Object obj) {
        // The cast throws ClassCastException unless the caller delivers a BookshelfResult.
        BookshelfResult result = (BookshelfResult) obj;
        this.actionBarView.a(this.actionBarView.f);
    }

    public ActionBarUpdater(NovelAddToBookShelfActionBarView novelAddToBookShelfActionBarView) {
        this.actionBarView = novelAddToBookShelfActionBarView;
    }
}
