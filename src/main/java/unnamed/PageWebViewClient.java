/*
 * WebViewClient for the activity's web page. It hides the centred title when a page starts. It
 * swaps between the WebView and an error view depending on the activity's load-error flag, which
 * onReceivedError sets and onPageFinished reads. When a page finishes, it notifies the JS bridge
 * and the activity and may then show an interstitial ad. Requests whose URL matches the block list
 * get an empty response, non-http URLs go to SystemInfo.openAllowedScheme, and any SSL error
 * cancels the load.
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

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.android.droi.searchbox.view.Search_Common_Title_Bar_W;

public class PageWebViewClient extends WebViewClient {
    public final Activity_WebView_Activity activity;

    public PageWebViewClient(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SearchLog.v("awbv", "onPageFinished url = " + url);
        // The page is restored only when no error was recorded, so after onReceivedError a failed
        // load keeps showing the error view when it finishes.
        if(!Activity_WebView_Activity.hasLoadError(activity) && Activity_WebView_Activity.getErrorView(activity) != null && view != null){
            Activity_WebView_Activity.getErrorView( activity).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

        Activity_WebView_Activity.getJsBridge(activity).onPageLoaded(view);
        activity.onWebPageLoaded();
        checkInterstitialAd();//检测广告

    }

    /**
     * Shows an interstitial only when the search_box_news_interstitial_ad pref is true and
     * TN_InterstialAdsManager.isAdOk accepts the stored interval, taken as an absolute value. The
     * last-shown time is saved before the ad is shown, so the next check measures from now.
     * synchronized stops two callers from both passing the check and each creating a manager.
     */
    public final synchronized void checkInterstitialAd() {
        float interstilTime = Math.abs(SearchBoxPrefs.getFloat(activity.context,"search_box_news_interstitial_ad_value"));
        SearchLog.adsLog("awbv","webview interstialAdIsOk interstilTime = "+interstilTime);
        boolean adIsOk = TN_InterstialAdsManager.isAdOk(activity.context,"news_intersital_save_lastupdate_time",interstilTime);
        SearchLog.adsLog("awbv","webview interstialAdIsOk adIsOk = "+adIsOk);
        boolean flag = SearchBoxPrefs.getBoolean(activity.context,"search_box_news_interstitial_ad");
        SearchLog.adsLog("awbv","webview interstialAdIsOk flag = "+flag);
        if(flag && adIsOk){
            TN_InterstialAdsManager.saveLastUpdateTime(activity.context,"news_intersital_save_lastupdate_time",System.currentTimeMillis());
            // The manager is created on the first show and then reused through the activity.
            if(Activity_WebView_Activity.getInterstitialAdsManager(activity) == null){
                Activity_WebView_Activity.setInterstitialAdsManager( activity,new TN_InterstialAdsManager(activity.context));
            }
            Activity_WebView_Activity.getInterstitialAdsManager(activity).showAd(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        SearchLog.v("awbv", "onPageStarted url = " + url);

        // Unless the activity is set to always show its title, the centre title is hidden at every
        // page start.
        if(!Activity_WebView_Activity.isAlwaysShowTitle(activity)){

            Search_Common_Title_Bar_W titleBar = activity.titleBar;
            if(titleBar != null){
                titleBar.setCenterTitleVisible(false);
            }
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        SearchLog.e("awbv", "onPageStarted error = " + error);
        // Cancelling aborts the load instead of proceeding, and this happens for every SSL error.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null
                || TextUtils.isEmpty(request.getUrl().toString())) {
            return super.shouldInterceptRequest(view, request);
        }
        String url = request.getUrl().toString();
        // The fallback list is used when reading the configured list throws; the configured
        // getBlock_js value is split on commas the same way.
        String defaultBlockList = "scripts.example";
        String[] block_list = defaultBlockList.split(",");
        try {
            block_list = ConfigManager2.getInstance(activity.context).getConfig().getBlock_js().split(",");
        }catch (Exception e){
            SearchLog.e("awbv","shouldInterceptRequest err:"+e.toString());
        }
        if (activity.containsAdUrl(url, block_list)) {
            SearchLog.v("awbv", "bb:" + url);
            // An empty response with null MIME type, encoding and data keeps the matched resource
            // from loading.
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        SearchLog.v("awbv", "shouldOverrideUrlLoading url = " + url);
        // A non-empty URL that does not start with http is handed to SystemInfo and not loaded
        // here. http, https, empty and null URLs return false, so the WebView handles them itself.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
            SystemInfo.openAllowedScheme(url,activity);
            return true;
        }
        return false;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        SearchLog.v("awbv", "onReceivedError = " + errorCode);
        // Hides the WebView, shows the error view and records the error, so onPageFinished will
        // not reverse the swap for this load.
        view.setVisibility(View.GONE);
        Activity_WebView_Activity.getErrorView(activity).setVisibility(View.VISIBLE);
        Activity_WebView_Activity.setLoadError(activity, true);
    }
}
