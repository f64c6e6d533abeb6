/*
 * Receives scroll events from Search_box_WebView and toggles the centre title of the activity's
 * title bar widget by comparing the vertical offset with the title bar height.
 */
package unnamed;

import com.android.droi.searchbox.view.Search_box_WebView;
import com.beldetor.viewdemo.BrowserWebViewActivity;

/**
 * Shows the browser page's centre title once the page has scrolled past the title bar.
 */
public class ScrollChangeListener2 implements Search_box_WebView.ScrollChangeListener {
    public final BrowserWebViewActivity activity;

    public ScrollChangeListener2(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Reaching the top or the bottom needs no action; the title follows onScrollChanged alone.
     */
    @Override
    public void onScrolledToBottom(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrolledToTop(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Skipped when the activity always shows the title or has no title bar widget.
        if (!BrowserWebViewActivity.isAlwaysShowTitle(activity) && activity.titleBarWidget != null) {
            // Strictly greater: with a 150 px bar, t of 150 hides the title and 151 shows it.
            activity.titleBarWidget.setCenterTitleVisible(t > BrowserWebViewActivity.getTitleBarHeight(activity));
        }
    }
}
