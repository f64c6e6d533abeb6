/*
 * Forwards web-page calls from the novel module to a WebViewHost, which is cast to WebViewDelegate
 * on each call. Every method checks the host for null first; without a host it does nothing,
 * returns null or returns false. The attach methods take the web view out of its wrapper and wrap
 * the given callbacks in adapters that hold this bridge. Any null argument reaches the host as
 * null.
 */
package unnamed;

import android.content.Context;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

import org.json.JSONObject;

public final class NovelWebViewBridge implements BaseBridge {
    public final WebViewHost host;

    public NovelWebViewBridge(WebViewHost host) {
        this.host = host;
    }

    /**
     * Returns null when no host is set.
     */
    public JSONObject getJsonParams() {
        if (this.host != null) {
            return ((WebViewDelegate)this.host).getParams();
        }
        return null;
    }

    public void dispatchJson(Context pageContext, JSONObject callbackArgs) {
        if (this.host != null) {
            ((WebViewDelegate)this.host).dispatch(pageContext, callbackArgs);
        }
    }

    /**
     * visibilityMode is passed through unchanged. A null wrapper or client reaches the host as a
     * null view or a null adapter.
     */
    public void attachWebView(NovelLightBrowserWebViewWarpper webViewInterface, WebCallback webViewClient, int visibilityMode) {
        if (this.host != null) {
            LightBrowserWebView lightBrowserWebView = null;
            if (webViewInterface != null) {
                lightBrowserWebView = webViewInterface.getWebView();
            }
            WebCallbackAdapter webCallbackAdapter = null;
            if (webViewClient != null) {
                webCallbackAdapter = new WebCallbackAdapter(this, webViewClient);
            }
            ((WebViewDelegate)this.host).attach(lightBrowserWebView, webCallbackAdapter, visibilityMode);
        }
    }

    /**
     * Works like attachWebView, but the listener is wrapped in a PlayerDelegateWrapper and passed
     * in place of a visibility mode.
     */
    public void attachWebViewWithCallbacks(NovelLightBrowserWebViewWarpper webViewInterface, WebCallback webViewClient, WebListener managerDelegate) {
        if (this.host != null) {
            LightBrowserWebView lightBrowserWebView = null;
            if (webViewInterface != null) {
                lightBrowserWebView = webViewInterface.getWebView();
            }
            WebCallbackWrapper webCallbackWrapper = null;
            if (webViewClient != null) {
                webCallbackWrapper = new WebCallbackWrapper(this, webViewClient);
            }
            PlayerDelegateWrapper playerDelegateWrapper = null;
            if (managerDelegate != null) {
                playerDelegateWrapper = new PlayerDelegateWrapper(this, managerDelegate);
            }
            ((WebViewDelegate)this.host).attach(lightBrowserWebView, webCallbackWrapper, playerDelegateWrapper);
        }
    }

    /**
     * Short-circuits: without a host the result is false and the URL goes unhandled.
     */
    public boolean handleUrl(Context pageContext, String url) {
        return this.host != null && ((WebViewDelegate)this.host).handleUrl(pageContext, url);
    }

    public boolean handleUrlWithFlag(Context pageContext, String url, boolean shouldNavigateToNps) {
        return this.host != null && ((WebViewDelegate)this.host).handleUrl(pageContext, url, shouldNavigateToNps);
    }

    /**
     * Returns true whenever a host exists, because goBack gives no result; it returns false only
     * when there is no host.
     */
    public boolean handleBack() {
        if (this.host != null) {
            ((WebViewDelegate)this.host).goBack();
            return true;
        }
        return false;
    }
}
