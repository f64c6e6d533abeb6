/*
 * Registers itself on the WebView under NAME. onPageLoaded then runs PAGE_DATA_SCRIPT, which calls
 * onPageData back with the page's icon link, title, meta description and location. That call
 * arrives on a WebView background thread and is reposted to the main looper before the listener
 * sees it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Reads a loaded page's icon, title, description and address through a script and hands them to
 * the page's listener on the main thread.
 */
public class JsBridge {
    /**
     * Used both for registration and inside the script, so the two names always match.
     */
    public static final String NAME = "searchBoxBridge";
    /**
     * If a page has no icon link or description meta tag, the script sends '' for that value
     * rather than failing.
     */
    public static final String PAGE_DATA_SCRIPT = "(function(){var d=document.querySelector('meta[name=description]');"
            + "var i=document.querySelector('link[rel~=icon]');"
            + NAME + ".onPageData(i?i.href:'',document.title,d?d.content:'',location.href);})()";

    public final WebViewBridgeListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface WebViewBridgeListener {
        void onPageDataReceived(String icon, String title, String description, String url);
    }

    public JsBridge(WebView webView, WebViewBridgeListener listener) {
        this.listener = listener;
        webView.addJavascriptInterface(this, NAME);
    }

    public void onPageLoaded(WebView view) {
        view.evaluateJavascript(PAGE_DATA_SCRIPT, null);
    }

    /** Called by the page script, off the main thread. */
    @JavascriptInterface
    public void onPageData(String icon, String title, String description, String url) {
        mainHandler.post(() -> listener.onPageDataReceived(icon, title, description, url));
    }
}
