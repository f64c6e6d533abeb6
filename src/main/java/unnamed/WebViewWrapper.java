/*
 * Holds a WebView reference so it can be passed where a BaseBridge is expected.
 */
package unnamed;

import com.baidu.webkit.sdk.WebView;

/**
 * WebView 的封装类。
 */
public class WebViewWrapper implements BaseBridge {
    public WebView webView;

    public WebViewWrapper(WebView webView) {
        this.webView = webView;
    }
}
