/*
 * Moves the lite reader to a page position once its page view and adapter exist. A negative
 * position is clamped to 0 only when the current LiteReaderActivity reports an active reader
 * state. Otherwise, and for positions past the last page, the method returns without scrolling. A
 * valid jump marks the scroll tracker as scrolling and scrolls the page view back by the view's
 * scroll offset. It then either requests a delayed layout or updates the page at once, depending
 * on delayLayout.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class PositionToPageRunnable implements Runnable {
    public final int position;
    public final LiteReaderView view;

    public PositionToPageRunnable(LiteReaderView view, int i) {
        this.view = view;
        this.position = i;
    }

    @Override
    public void run() {
        if (this.view.pageView != null && this.view.pageAdapter != null) {
            boolean readerActive;
            boolean shouldClamp = true;
            int i = this.position;
            LiteReaderActivity activity = LiteReaderHelper.getCurrentActivity();
            if (activity == null || !activity.getReaderState().active) {
                readerActive = false;
            } else {
                readerActive = true;
            }
            if (!readerActive) {
                shouldClamp = false;
            }
            if (shouldClamp && this.position < 0) {
                i = 0;
            }
            // Example with 10 pages: position 12 returns here, while -3 with an active reader
            // becomes 0 and continues.
            if (i < 0 || i >= this.view.pageAdapter.getItemCount()) {
                new StringBuilder("positionToPage return:").append(i).append("-").append(this.view.pageAdapter.getItemCount()).toString();
                return;
            }
            if (this.view.scrollTracker != null) {
                this.view.scrollTracker.scrolling = true;
            }
            // The negated offset undoes the view's current scroll before the page is laid out or
            // updated.
            this.view.pageView.scrollByOffset(0, -LiteReaderView.getScrollOffset(this.view));
            if (this.view.delayLayout) {
                LiteReaderView.requestDelayedLayout(this.view);
            } else {
                this.view.updatePage();
            }
        }
    }
}
