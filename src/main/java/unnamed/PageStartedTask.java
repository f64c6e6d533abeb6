/*
 * Posts to the client's own handler and sets its isLoading flag, so the client must exist before
 * run is called.
 */
package unnamed;

import com.android.droi.searchbox.view.TN_SearchWebView;

/**
 * Run when the search page's WebView starts a page: the client counts as loading (no second task
 * while it is) until the page finishes or, at the latest, 3 s later (message 1000).
 */
public class PageStartedTask implements Runnable {
    public final TN_SearchWebView.CommonWebViewClient client;

    public PageStartedTask(TN_SearchWebView.CommonWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.isLoading = true;
        // Each run queues another delayed message; earlier ones are not removed here.
        client.handler.sendEmptyMessageDelayed(1000, 3000);
    }
}
