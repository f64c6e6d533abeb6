/*
 * Runnable that checks whether XScrollView.a matches the current scroll Y and b returns false.
 * When both hold, it calls a with the view, 0 and c on the view's d object, and on its e object if
 * present.
 */
package unnamed;

import com.andview.refreshview.XScrollView;

public class ScrollSettleTask implements Runnable {
    public final XScrollView scrollView;

    public ScrollSettleTask(XScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (XScrollView.a(this.scrollView) == this.scrollView.getScrollY() && !XScrollView.b(this.scrollView)) {
            XScrollView.d(this.scrollView).a(this.scrollView, 0, XScrollView.c(this.scrollView));
            // e may be null, so it is called only when present, while d is called whenever the
            // condition holds.
            if (XScrollView.e(this.scrollView) != null) {
                XScrollView.e(this.scrollView).a(this.scrollView, 0, XScrollView.c(this.scrollView));
            }
        }
    }
}
