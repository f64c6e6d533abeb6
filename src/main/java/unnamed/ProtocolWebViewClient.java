/*
 * Web view client that drives ProtocolActivity's progress bar and offline view. Starting a load
 * shows the progress bar and finishing a page hides it. A load error, reported through either the
 * older or the API 23 callback, hides the web view and the agree button and shows the offline
 * layout.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.droi.searchbox.ProtocolActivity;

public class ProtocolWebViewClient extends WebViewClient {
    public final ProtocolActivity activity;

    public ProtocolWebViewClient(ProtocolActivity protocolActivity) {
        this.activity = protocolActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        ProtocolActivity.getProgressBar(activity).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, int i2, String str, String str2) {
        super.onReceivedError(webView, i2, str, str2);
        ProtocolActivity.getOfflineLayout(activity).setVisibility(View.VISIBLE);
        ProtocolActivity.getWebView(activity).setVisibility(View.GONE);
        ProtocolActivity.getAgreeButton(activity).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        ProtocolActivity.getProgressBar(activity).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Empty and http or https URLs are loaded in this same view with the progress bar shown;
        // since both paths return true, URLs with other schemes are not loaded at all.
        if (TextUtils.isEmpty(str) || str.startsWith("http") || str.startsWith("https")) {
            ProtocolActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            webView.loadUrl(str);
            return true;
        }
        return true;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Applies the same offline swap as the older overload, so a change to either error
        // callback should be made in both.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ProtocolActivity.getOfflineLayout(activity).setVisibility(View.VISIBLE);
        ProtocolActivity.getWebView(activity).setVisibility(View.GONE);
        ProtocolActivity.getAgreeButton(activity).setVisibility(View.GONE);
    }
}
