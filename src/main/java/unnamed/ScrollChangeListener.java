/*
 * Receives every scroll of the protocol page's web view and writes a verbose log line.
 */
package unnamed;

import com.android.droi.searchbox.ProtocolActivity;
import com.android.droi.searchbox.view.ScrollWebView;

/**
 * The protocol page's scroll listener (ScrollWebView calls it on every scroll): it logs where the
 * page is.
 */
public class ScrollChangeListener implements ScrollWebView.ScrollListener {
    public final ProtocolActivity activity;

    public ScrollChangeListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the vertical offsets go into the log: a scroll from 0 to 120 logs "scroll 0 ->
        // 120".
        SearchLog.v("ProtocolActivity", "scroll " + oldt + " -> " + t);
    }
}
