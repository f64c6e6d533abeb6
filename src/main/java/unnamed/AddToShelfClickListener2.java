/*
 * Click handler for an add-to-shelf action bar. It checks whether the bar's book is already
 * available, passes that result and the book to the bar's listener, and then posts a feedback task
 * that receives the same result. Nothing happens when the bar has no listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

public class AddToShelfClickListener2 implements View.OnClickListener {

    public final NovelAddToBookShelfActionBarView actionBarView;

    public AddToShelfClickListener2(NovelAddToBookShelfActionBarView action) {
        this.actionBarView = action;
    }

    @Override
    public void onClick(View v) {
        if (actionBarView.listener != null) {
            // The availability is computed once, before the listener runs, so the listener and the
            // delayed feedback task both see the same value. The listener is cast to
            // AddToShelfHandler, so a listener of any other type throws ClassCastException.
            final boolean isInShelf = NovelUtils.isBookAvailable(actionBarView.bookInfo);

            ((AddToShelfHandler) actionBarView.listener).onAddToShelf(isInShelf, actionBarView.bookInfo);

            long delay = 0;
            // Books whose type is 4 get their feedback after 1000 ms. All other books, and a null
            // book, post with no delay.
            if (actionBarView.bookInfo != null && actionBarView.bookInfo.type == 4) {
                delay = 1000;
            }

            // A Handler built with no arguments uses the calling thread's Looper, so the feedback
            // runs on the thread that handled the click.
            new Handler().postDelayed(new AddToShelfFeedbackTask(this, isInShelf), delay);
        }
    }
}
