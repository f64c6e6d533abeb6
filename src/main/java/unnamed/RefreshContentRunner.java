/*
 * Calls XRefreshContentView.g on the held view, then XRefreshContentView.a(view, false), but only
 * when XRefreshContentView.h(view) returns true.
 */
package unnamed;

import com.andview.refreshview.XRefreshContentView;

/**
 * 刷新视图的Runnable
 */
public class RefreshContentRunner implements Runnable{
    public final XRefreshContentView view;

    public RefreshContentRunner(XRefreshContentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        XRefreshContentView.g(this.view);
        if (XRefreshContentView.h(this.view)) {
            XRefreshContentView.a(this.view, false);
        }
    }
}
