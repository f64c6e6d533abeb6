/*
 * A deferred task that installs a click listener on the large add-to-shelf view when run. The
 * listener is given this binder, so it can reach both the view and the book detail info stored
 * here.
 */
package unnamed;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge;

public class AddToShelfClickBinder implements Runnable {
    public final NovelBookDetailAddToShelfViewLarge shelfView;
    public final BookDetailInfo bookInfo;

    public AddToShelfClickBinder(NovelBookDetailAddToShelfViewLarge novelBookDetailAddToShelfViewLarge, BookDetailInfo bookDetailInfo) {
        this.shelfView = novelBookDetailAddToShelfViewLarge;
        this.bookInfo = bookDetailInfo;
    }

    @Override
    public void run() {
        this.shelfView.setOnClickListener(new AddToShelfClickListener(this));
    }
}
