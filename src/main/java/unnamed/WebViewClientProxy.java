/*
 * Adapts Sailor web view callbacks to a WebEventListener. Each event is forwarded to the delegate,
 * with the BdSailorWebView wrapped in a new BridgeConfig, or null when the view is null.
 * handleBack and shouldOverrideUrlLoading return the delegate's answer. shouldInterceptRequest
 * returns null for every request without consulting the delegate. The CompositeCallbacks argument
 * is not stored.
 */
package unnamed;

import android.graphics.Bitmap;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.webkit.sdk.WebResourceResponse;

public class WebViewClientProxy implements SailorWebViewCallback {
    public final WebEventListener delegate;

    public WebViewClientProxy(CompositeCallbacks compositeCallbacks, WebEventListener webEventListener) {
        this.delegate = webEventListener;
    }

    @Override
    public void onProgressChanged(BdSailorWebView bdSailorWebView, int newProgress) {
        // A new BridgeConfig is created per call, so two events for the same view reach the
        // delegate as different objects.
        this.delegate.onProgressChanged(bdSailorWebView == null ? null : new BridgeConfig(bdSailorWebView), newProgress);
    }

    @Override
    public void onReceivedError(BdSailorWebView view, int errorCode, String description, String failingUrl) {
        // The error code, description and failing URL pass through unchanged.
        this.delegate.onReceivedError(view == null ? null : new BridgeConfig(view), errorCode, description, failingUrl);
    }

    @Override
    public void onLoadUrl(String url) {
        // This event carries only the URL, no view.
        this.delegate.onLoadUrl(url);
    }

    @Override
    public void onReceivedIcon(BdSailorWebView webView, String url, Bitmap favicon) {
        this.delegate.onReceivedIcon(webView == null ? null : new BridgeConfig(webView), url, favicon);
    }

    @Override
    public void onLoadingChanged(BdSailorWebView webView, String url, boolean isLoading) {
        this.delegate.onLoadingChanged(webView == null ? null : new BridgeConfig(webView), url, isLoading);
    }

    @Override
    public void onPageFinished(BdSailorWebView webView, String url) {
        this.delegate.onPageFinished(webView == null ? null : new BridgeConfig(webView), url);
    }

    @Override
    public void onScaleChanged(BdSailorWebView webView, int scale) {
        this.delegate.onScaleChanged(webView == null ? null : new BridgeConfig(webView), scale);
    }

    @Override
    public void onUrlChanged(BdSailorWebView webView, String url) {
        this.delegate.onUrlChanged(webView == null ? null : new BridgeConfig(webView), url);
    }

    @Override
    public boolean handleBack() {
        // The delegate decides whether the back press was handled, and its answer is returned
        // unchanged.
        return this.delegate.handleBack();
    }

    @Override
    public boolean shouldOverrideUrlLoading(BdSailorWebView webView, String url) {
        // The delegate's boolean is returned to the Sailor web view as is.
        return this.delegate.shouldOverrideUrlLoading(webView == null ? null : new BridgeConfig(webView), url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(BdSailorWebView view, String url) {
        return null;
    }

    @Override
    public void onPause() {
        // Lifecycle events such as pause, resume, stop, destroy and hide are forwarded without a
        // view argument.
        this.delegate.onPause();
    }

    @Override
    public void onResume() {
        this.delegate.onResume();
    }

    @Override
    public void onPageCommitVisible(BdSailorWebView webView, String url) {
        this.delegate.onPageCommitVisible(webView == null ? null : new BridgeConfig(webView), url);
    }

    @Override
    public void onStop() {
        this.delegate.onStop();
    }

    @Override
    public void onPageStarted(BdSailorWebView webView, String url) {
        this.delegate.onPageStarted(webView == null ? null : new BridgeConfig(webView), url);
    }

    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
    }

    @Override
    public void onHide() {
        this.delegate.onHide();
    }
}
