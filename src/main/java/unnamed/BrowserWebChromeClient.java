package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

/**
 * The browser search page's results: a page's full-screen video view covers the page's root
 * layout until it is hidden, when it is removed and the page is told through its callback.
 */
public class BrowserWebChromeClient extends WebChromeClient {
    public View customView;
    public CustomViewCallback customViewCallback;
    public final BrowserSearchFragment fragment;

    public BrowserWebChromeClient(BrowserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        fragment.rootLayout.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.enterFullScreen();
    }

    @Override
    public void onHideCustomView() {
        fragment.exitFullScreen();
        if (customView == null) {
            return;
        }
        fragment.rootLayout.removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
    }
}
