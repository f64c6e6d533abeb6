/*
 * Scroll listener that passes scroll-state changes on to the listener that e returns, when there
 * is one. On each scroll it may first fill in f, then passes the scroll to the content view's a
 * method.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshContentView;

public class XRefreshScrollListener extends RecyclerView.OnScrollListener {

    public final XRefreshContentView contentView;
    public XRefreshScrollListener(XRefreshContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (null != XRefreshContentView.e(contentView)) {
                    XRefreshContentView.e(contentView).onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs only while f returns null and the adapter is a BaseRecyclerAdapter; for other
        // adapters the instanceof check is false and the step is skipped.
        if (null == XRefreshContentView.f(contentView) && recyclerView.getAdapter() != null) {
            if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
                XRefreshContentView.a(contentView, XRefreshContentView.a(contentView, recyclerView));
            }
        }
        // Called on every scroll, whatever the branch above did, with false as the last argument.
        contentView.a(recyclerView, XRefreshContentView.f(contentView), dx, dy, false);
    }
}
