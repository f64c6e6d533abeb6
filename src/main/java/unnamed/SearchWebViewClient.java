/*
 * WebView client for a search fragment that switches between the web view and the fragment's
 * search result layout. A load error hides the web view, shows the layout and sets the fragment's
 * pending flag. onPageFinished shows the web view again only while that flag is clear.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.android.droi.searchbox.view.TN_SearchWebView;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

public class SearchWebViewClient extends TN_SearchWebView.CommonWebViewClient{

    public final BrowserSearchFragment fragment;

    public SearchWebViewClient(BrowserSearchFragment fragment, Context context ) {
        super(context);
        this.fragment=fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        SearchLog.v("SearchNewFragment", "onPageFinished url = " + url);

        // Once an error has set the flag, later finished loads leave the result layout showing;
        // this client never resets the flag.
        if (BrowserSearchFragment.isLoadPending(fragment)) {
            return;
        }
        if (BrowserSearchFragment.getSearchResultLayout(fragment) != null && webView != null) {
            BrowserSearchFragment.getSearchResultLayout(fragment).setVisibility(View.GONE);

            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);

        SearchLog.v("SearchNewFragment", "onReceivedError = " + errorCode);

        webView.setVisibility(View.GONE);
        BrowserSearchFragment.getSearchResultLayout(fragment).setVisibility(View.VISIBLE);

        BrowserSearchFragment.setLoadPending(fragment,true);
    }

}
