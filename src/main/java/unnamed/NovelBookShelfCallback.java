/*
 * Result observer for an add-to-bookshelf view: when a result arrives, it calls the view's a
 * method with the view's own g field.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

public class NovelBookShelfCallback implements ResultObserver {
    public final NovelAddToBookShelfView view;

    public NovelBookShelfCallback(NovelAddToBookShelfView novelAddToBookShelfView) {
        this.view = novelAddToBookShelfView;
    }

    @Override
    public void onResult(Object obj) {
        // Any non-null result that is not a BookShelfResult makes this cast throw
        // ClassCastException.
        BookShelfResult result = (BookShelfResult) obj;
        NovelAddToBookShelfView novelAddToBookShelfView = this.view;
        novelAddToBookShelfView.a(novelAddToBookShelfView.g);
    }
}
