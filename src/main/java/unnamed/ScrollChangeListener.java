package unnamed;

import com.android.droi.searchbox.ProtocolActivity;
import com.android.droi.searchbox.view.ScrollWebView;

/**
 * The protocol page's scroll listener: ScrollWebView reports every scroll to its listener, and
 * the protocol page only logs the offset.
 */
public class ScrollChangeListener implements ScrollWebView.ScrollListener {
    public final ProtocolActivity activity;

    public ScrollChangeListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(int l, int t, int oldl, int oldt) {
        SearchLog.v("ProtocolActivity", "scroll to " + t);
    }
}
