/*
 * WebViewClient for a browser activity that returns empty responses for requests matching a
 * configured comma-separated block list and hands non-http links to a scheme opener. It also
 * switches between the web view and a bottom bar on load errors and completion. After each
 * finished page it notifies the JS bridge, refreshes the title and may request an interstitial ad.
 * The activity's load-error flag, set in onReceivedError, stops onPageFinished from showing the
 * web view again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.beldetor.viewdemo.BrowserWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class BrowserWebViewClient extends WebViewClient{

    /**
     * Supplies the context, views and state flags that the callbacks read and update.
     */
    public final BrowserWebViewActivity activity;

    public BrowserWebViewClient(BrowserWebViewActivity activity) {
        super();
        this.activity=activity;

    }

@Override
public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                  WebResourceRequest request) {
    // Requests without a usable URL fall through to default loading.
    if (request == null || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().toString())) {
        return super.shouldInterceptRequest(webView, request);
    }

    String url = request.getUrl().toString();
    //需要拦截的url规则
    String[] urls;
    // The block list is read from config on every request; any exception, including a null config
    // or block_js, falls back to one built-in pattern so blocking continues.
    try {
        ConfigManager2 config2 = ConfigManager2.getInstance(activity.activityContext);
        urls = config2.getConfig().getBlock_js().split(",");
    } catch (Exception e) {
        SearchLog.e("awbv", "shouldInterceptRequest err:" + e.toString());
        urls = new String[]{"ads-cdn.example"};
    }
    // A match returns a response with null mime type, encoding and stream, so the WebView gets an
    // empty body instead of fetching the resource.
    if (activity.containsAnyUrl(url, urls)) {
        SearchLog.v("awbv", "bb:"+url);
        return new WebResourceResponse(null, null, null);
    }
    return super.shouldInterceptRequest(webView, request);

}

@Override
public boolean shouldOverrideUrlLoading(WebView webview, String url) {
    SearchLog.v("awbv", "shouldOverrideUrlLoading url = " + url);

    // Empty, http and https URLs return false so the WebView loads them itself; every other
    // scheme, such as a tel: link, goes to openAllowedScheme and is reported handled.
    if (TextUtils.isEmpty(url) ||
            url.startsWith("http") ||
            url.startsWith("https")) {
        return false;
    }
    SystemInfo.openAllowedScheme(url, activity);
    return true;
}

    /**
     * An interstitial is requested only when the stored online flag is on and isAdOk accepts the
     * threshold; the last-update time is saved before the request, so even a failed request starts
     * a new interval. Math.abs keeps a negative stored value from becoming a negative threshold.
     */
    public final synchronized void showInterstitialAdIfReady() {

        float showUpdateTime = Math.abs(SearchBoxPrefs.getFloat(activity.activityContext, "search_box_news_interstitial_ad_value"));
        SearchLog.adsLog("awbv", "browser webview interstialAdIsOk interstilTime = " + showUpdateTime);
        boolean adIsOk = TN_InterstialAdsManager.isAdOk(activity.activityContext,"news_intersital_save_lastupdate_time",showUpdateTime);
        SearchLog.adsLog("awbv", "browser webview interstialAdIsOk adIsOk = " + adIsOk);
        boolean onlineFlag = SearchBoxPrefs.getBoolean(activity.activityContext, "search_box_news_interstitial_ad");
        SearchLog.adsLog("awbv", "browser webview interstialAdIsOk flag = " + onlineFlag);
        if (onlineFlag && adIsOk) {
            TN_InterstialAdsManager.saveLastUpdateTime(activity.activityContext,"news_intersital_save_lastupdate_time",System.currentTimeMillis());
            // The ads manager is created lazily and kept on the activity, so later finished pages
            // reuse it.
            if (BrowserWebViewActivity.getInterstitialAdsManager(activity) == null) {
                BrowserWebViewActivity.setInterstitialAdsManager(activity,
                        new TN_InterstialAdsManager(activity.activityContext));
            }
            BrowserWebViewActivity.getInterstitialAdsManager(activity).requestAd(false);
        }
    }

@Override
public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    super.onPageStarted(webView, url, favicon);
    SearchLog.v("awbv", "onPageStarted url = " + url);
    // Unless the activity always shows its title, the centre title is hidden while loading;
    // updatePageTitle runs again once the page finishes.
    if (!BrowserWebViewActivity.isAlwaysShowTitle(activity)) {
        if (activity.titleBarWidget != null) {
            activity.titleBarWidget.setCenterTitleVisible(false);
        }
    }
    // Only loads whose URL starts with a fixed search-entry prefix send an analytics event tagged
    // with this client's type.
    if (!TextUtils.isEmpty(url) && url.startsWith("https://m.baidu.com/from=")) {
        SearchLog.v("awbv", "onPageStarted static +1.");
        Map<String, Object> value = new HashMap<String, Object>();
        value.put("Type", "BrowserWebView");
        Analytics.onEvent(activity.activityContext,value);
    }
}

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        SearchLog.v("awbv", "onReceivedError = " + errorCode);
        // Only this older overload swaps views; the WebResourceRequest overload above just defers
        // to the superclass.
        webView.setVisibility(View.GONE);
        BrowserWebViewActivity.getBottomBar(activity).setVisibility(View.VISIBLE);
        BrowserWebViewActivity.setLoadError(activity,true);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                   SslError error) {
        SearchLog.e("awbv", "onPageStarted error = " + error);
        // Any SSL error cancels the load rather than proceeding.
        handler.cancel();

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        SearchLog.v("awbv", "onPageFinished url = " + url);

        // The web view is restored only when no error was flagged; the null checks cover a bottom
        // bar not yet created.
        if(!BrowserWebViewActivity.isLoadError(activity)) {
            if (BrowserWebViewActivity.getBottomBar(activity) != null && webView != null) {
                BrowserWebViewActivity.getBottomBar(activity).setVisibility(View.GONE);

                webView.setVisibility(View.VISIBLE);
            }
        }


        // These steps run even after an error, so the bridge, the title update and the ad check
        // see failed loads too.
        BrowserWebViewActivity.getJsBridge(activity).onPageLoaded(webView);

        activity.updatePageTitle();

        showInterstitialAdIfReady();
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        super.onFormResubmission(webView, dontResend, resend);
    }
}
