/*
 * Lets a search fragment's WebView show video or other content full screen, and records titled
 * pages. onShowCustomView moves the supplied view into the fragment's full-screen layout, hides
 * the WebView and keeps the screen on, and onHideCustomView reverses those steps. The customView
 * and customViewCallback fields carry the shown view and its callback from one call to the other.
 * onReceivedTitle turns each titled page into a DataBean for the fragment and clears the
 * fragment's search-in-progress flag.
 */
package unnamed;

import com.android.droi.searchbox.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.droi.searchbox.provider.DataBean;

public class FullscreenWebChromeClient extends WebChromeClient {

    public View customView;
    public CustomViewCallback customViewCallback;
    public final SearchFragment fragment;

    public FullscreenWebChromeClient(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHideCustomView() {
        SearchLog.e(fragment.logTag, ">>>onHideCustomView ");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        fragment.searchWebView.setVisibility(View.VISIBLE);
        // The WebView is restored and the keep-screen-on flag is cleared even when no custom view
        // is held, so a stray hide call still leaves the page visible.
        if (customView == null)
            return;

        customView.setVisibility(View.GONE);
        SearchFragment.getFullScreenLayout(fragment).removeView(customView);
        // The callback is told the view is gone before the field is nulled, because
        // onShowCustomView treats any non-null customView as still showing.
        customViewCallback.onCustomViewHidden();
        customView = null;
        SearchFragment.exitFullScreen(fragment);
        super.onHideCustomView();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Returns early once the fragment is detached or has no context, because the preference
        // read below needs that context.
        if (SearchFragment.getAppContext(fragment) == null || !fragment.isAdded()) {
            return;
        }
        boolean mcbdSwitch = SearchBoxPrefs.getBoolean(SearchFragment.getAppContext(fragment),
                "search_switch_key", true);
        // about:blank pages are neither stored as current data nor recorded in history.
        if (!TextUtils.equals(view.getOriginalUrl(), "about:blank")) {
            DataBean currentData = new DataBean();
            currentData.setTitle(title);
            currentData.setUrl(view.getOriginalUrl());
            currentData.setTime(System.currentTimeMillis());
            currentData.setRank(0);
            SearchFragment.setCurrentData(fragment, currentData);
            // Records the page in the search history (rank 0) only when the switch (default true)
            // is on and a search was in progress.
            if (mcbdSwitch && SearchFragment.isSearchInProgress(fragment)) {
                BookmarkManager.getInstance(view.getContext()).addReadRecord(currentData);
            }
        }
        // This flag is cleared for every title, including about:blank. Later titles are therefore
        // not recorded in history unless the flag is set again.
        SearchFragment.setSearchInProgress(fragment, false);// 不在搜索状态了
    }

    @Override
    public void onShowCustomView(View view,
            CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        SearchLog.e(fragment.logTag,
                ">>>230_onShowCustomView :" + view.getClass().getSimpleName());
        // Only one custom view is held at a time. A second request is refused by telling its own
        // callback it was hidden, and the first view stays in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        customView
                .setBackgroundResource(R.color.custom_view_contanier_color);
        // The callback is kept so that onHideCustomView can remove this view and notify it later.
        SearchFragment.getFullScreenLayout(fragment).addView(customView);
        customViewCallback = callback;
        fragment.searchWebView.setVisibility(View.GONE);
        SearchFragment.enterFullScreen(fragment);
    }
}
