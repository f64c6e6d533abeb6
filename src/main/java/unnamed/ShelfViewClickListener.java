/*
 * On a tap, tells the view's shelf listener whether the book is in the bookshelf. Unless
 * AdPlayerUtil says to skip the delay, it then posts a ShelfAddRunnable with that same answer.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

/**
 * 加入书架控件的点击监听器
 * <p>
 * 先回调书架状态，再延迟投递后续任务
 */
public class ShelfViewClickListener implements View.OnClickListener {
    public ShelfViewClickListener(NovelAddToBookShelfView shelfView) {
        this.shelfView = shelfView;
    }

    public final NovelAddToBookShelfView shelfView;

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing.
        if (shelfView.shelfListener == null) {
            return;
        }

        // Computed once, so the listener and the delayed task see the same value.
        boolean inBookshelf = NovelUtils.isInBookshelf(shelfView.bookInfo);
        ((AddToBookshelfListener) shelfView.shelfListener).onBookshelfChanged(inBookshelf, shelfView.bookInfo);

        // When the delay is skipped, the follow-up task is never posted.
        if (AdPlayerUtil.shouldSkipDelay()) {
        } else {
            // A bookInfo whose sourceType is 4 waits 1000 ms; any other bookInfo, or a null one,
            // is posted at once.
            long delay = (shelfView.bookInfo == null || shelfView.bookInfo.sourceType != 4) ? 0L : 1000L;//类型为4时延迟1秒
            // A no-argument Handler posts to the looper of the calling thread.
            new Handler().postDelayed(new ShelfAddRunnable(this, inBookshelf), delay);
        }
    }
}
