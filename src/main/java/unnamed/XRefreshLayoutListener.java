/*
 * Global layout callback tied to one XRefreshView. On each layout pass it calls a fixed series of
 * that view's members and sets the head's largest move distance from the value i returns. It ends
 * by passing itself to the view's a method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.andview.refreshview.XRefreshView;

public class XRefreshLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final XRefreshView refreshview;

    public XRefreshLayoutListener(XRefreshView refreshview) {
        this.refreshview = refreshview;
    }

    @Override
    public void onGlobalLayout() {
        XRefreshView.a(this.refreshview, true);
        if(XRefreshView.a(this.refreshview) || XRefreshView.h(this.refreshview)) {
            this.refreshview.v();
        }

        this.refreshview.setHeadMoveLargestDistence(XRefreshView.i(this.refreshview));
        XRefreshView.j(this.refreshview);
        XRefreshView.k(this.refreshview);
        // Only when l returns 1 does it call b(true), then pass 0 to the static b.
        if(XRefreshView.l(this.refreshview) == 1) {
            this.refreshview.b(true);
            XRefreshView.b(this.refreshview, 0);
        }

        this.refreshview.a(this);

    }
}
