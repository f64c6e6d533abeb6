/*
 * Runnable that hides the embedded title bar of a given web view when run; the client argument is
 * accepted but not kept.
 */
package unnamed;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClientExt;

public final class HideTitleBarRunnable implements Runnable {

    public final BdSailorWebView webView;

    public HideTitleBarRunnable(BdSailorWebViewClientExt client, BdSailorWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        this.webView.showEmbeddedTitleBar(false);
    }
}
