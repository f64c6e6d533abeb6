/*
 * Forwards the WebView's full-screen requests to the fragment. onShowCustomView passes neither the
 * view nor the callback on, so the fragment's enterFullScreen and exitFullScreen do all the work.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

/**
 * The browser search page's results: a page's full-screen video takes the screen and gives it
 * back.
 */
public class BrowserWebChromeClient extends WebChromeClient {
    public final BrowserSearchFragment fragment;

    public BrowserWebChromeClient(BrowserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        fragment.enterFullScreen();
    }

    @Override
    public void onHideCustomView() {
        fragment.exitFullScreen();
    }
}
