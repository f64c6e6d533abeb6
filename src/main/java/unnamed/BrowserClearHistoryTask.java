/*
 * Runnable that clears the back/forward history of the given activity's web view, doing nothing
 * when the activity currently has no web view.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserWebViewActivity;

public class BrowserClearHistoryTask implements Runnable {
    public final BrowserWebViewActivity activity;

    public BrowserClearHistoryTask(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BrowserWebViewActivity.getWebView(this.activity) != null) {
            BrowserWebViewActivity.getWebView(this.activity).clearHistory();
        }
    }
}
