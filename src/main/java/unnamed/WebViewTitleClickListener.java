/*
 * Dialog button handler that passes the light browser's context, a stored URL and the web view's
 * current page title to a page-action handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class WebViewTitleClickListener implements DialogInterface.OnClickListener {
    public final LightBrowserWebView webView;
    public final String url;

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        PageActionHandler handler = ((PageActionHandler.Provider) null).get();
        LightBrowserWebView lightBrowserWebView = this.webView;
        handler.handle(lightBrowserWebView.context, this.url, lightBrowserWebView.webView.getTitle());
    }

    /**
     * Stores the browser view and the URL that are handed on when the button is clicked.
     */
    public WebViewTitleClickListener(LightBrowserWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
