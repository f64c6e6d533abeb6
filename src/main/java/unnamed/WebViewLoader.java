/*
 * Loads a URL into a WebView through a helper chosen once at class load by SDK level. On KitKat
 * and later, javascript: URLs are run with evaluateJavascript and other URLs go through loadUrl;
 * older versions always use loadUrl. A null WebView is ignored and exceptions from the WebView are
 * swallowed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

public class WebViewLoader {

    public static BaseWebViewBridge bridge;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bridge = new KitKatWebViewBridge();
        } else {
            bridge = new BaseWebViewBridge();
        }
    }
    
    public static void loadUrl(WebView webView, String url) {
        bridge.loadUrl(webView, url);
    }

    private static class BaseWebViewBridge {
        public void loadUrl(WebView webview, String url) {
            if(webview == null) {
                return;
            }
            try {
                // Any Throwable from loadUrl is discarded, so callers get no signal of failure.
                webview.loadUrl(url);
            } catch (Throwable throwable) {

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static class KitKatWebViewBridge extends BaseWebViewBridge {
        @Override
        public void loadUrl(WebView webview, String url) {
            if(webview == null) {
                return;
            }
            boolean autoLoad = false;
            try {
                // A null url skips evaluation and is handed to loadUrl inside its own try.
                if(url != null && url.startsWith("javascript:")) {
                    webview.evaluateJavascript(url, null);
                    autoLoad = false;
                } else {
                    autoLoad = true;
                }
            } catch (Throwable throwable) {
                // 执行脚本失败时退回 loadUrl
                autoLoad = true;
            }

            if(autoLoad) {
                try {
                    webview.loadUrl(url);
                } catch (Throwable throwable) {

                }
            }
        }
    }
}
