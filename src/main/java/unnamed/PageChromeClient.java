/*
 * Connects the viewer activity's WebView to its chrome. Load progress drives the progress bar, and
 * a received title updates the page record, which is saved in the background, and then the title
 * bar. A custom view, such as full-screen video, takes the WebView's place in the root layout.
 * Every step reaches the activity's views and state through its static accessors.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.droi.searchbox.Activity_WebView_Activity;

/**
 * Chrome client of Activity_WebView_Activity: mirrors load progress, takes the page title, looks
 * the page up in the favorites and hosts full-screen video.
 */
public class PageChromeClient extends WebChromeClient {
    /**
     * Set in onShowCustomView and cleared in onHideCustomView; while it is non-null, a second view
     * is refused and hide has something to remove.
     */
    public View customView;
    public CustomViewCallback customViewCallback;
    public final Activity_WebView_Activity activity;

    public PageChromeClient(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (Activity_WebView_Activity.getProgressBar(activity) != null) {
            // Hidden only at 100 and shown for any other value, so a new load that restarts at,
            // say, 10 brings the bar back.
            Activity_WebView_Activity.getProgressBar(activity).setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
            Activity_WebView_Activity.getProgressBar(activity).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (Activity_WebView_Activity.getPageData(activity) != null) {
            Activity_WebView_Activity.getPageData(activity).setTitle(title);
            Activity_WebView_Activity.getPageData(activity).setUrl(view.getUrl());
            Activity_WebView_Activity.callSaveDataBeanAsync(activity);
        }
        if (title != null && !title.isEmpty()) {
            title = title.equals("weixin") ? "微信" : title;
            // For a website the current title is cleared instead of taking the page title, and the
            // title bar keeps its text.
            if (Activity_WebView_Activity.getIsWebsite(activity)) {
                Activity_WebView_Activity.setCurrentTitle(activity, "");
            } else {
                activity.setTitleText(title);
                Activity_WebView_Activity.setCurrentTitle(activity, title);
            }
        }
    }

    /** One custom view at a time: a second one is refused through its own callback. */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        customView = view;
        customViewCallback = callback;
        Activity_WebView_Activity.getRootLayout(activity).addView(customView);
        // The WebView is hidden rather than removed, so its page and state remain for when the
        // custom view goes.
        Activity_WebView_Activity.getWebView(activity).setVisibility(View.GONE);
        Activity_WebView_Activity.callEnterFullScreen(activity);
    }

    @Override
    public void onHideCustomView() {
        // The flag is cleared and the WebView shown even when no custom view is held, before the
        // early return.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Activity_WebView_Activity.getWebView(activity).setVisibility(View.VISIBLE);
        if (customView == null) {
            return;
        }
        Activity_WebView_Activity.getRootLayout(activity).removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
        Activity_WebView_Activity.callExitFullScreen(activity);
    }
}
