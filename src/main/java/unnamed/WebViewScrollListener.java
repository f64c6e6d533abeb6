/*
 * Shows the title bar's center title once the web view scrolls past the title height and hides it
 * again when scrolled back above it. It does nothing if the activity always shows the title.
 */
package unnamed;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.view.Search_Common_Title_Bar_W;
import com.android.droi.searchbox.view.Search_box_WebView;

/**
 * 监听webview滑动的监听器
 */
public class WebViewScrollListener implements Search_box_WebView.ScrollChangeListener {
    public final Activity_WebView_Activity activity;

    public WebViewScrollListener(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    /**
     * Reaching the top or the bottom has no extra effect.
     */
    @Override
    public void onScrolledToTop(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrolledToBottom(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When the title always shows, scrolling changes nothing.
        if (Activity_WebView_Activity.isAlwaysShowTitle(activity)) {

        } else {
            // The test is strict. For example, with a title height of 120, t = 120 keeps the
            // center title hidden and t = 121 shows it.
            if (t > Activity_WebView_Activity.getTitleHeight(activity)) {
                // 滑动超过顶部标题，显示中间文字
                Search_Common_Title_Bar_W titleBar = activity.titleBar;
                if (titleBar != null)
                    titleBar.setCenterTitleVisible(true);
            } else {
                // 顶部标题未被滑动
                Search_Common_Title_Bar_W titleBar = activity.titleBar;
                if (titleBar != null)
                    titleBar.setCenterTitleVisible(false);
            }
        }
    }
}
