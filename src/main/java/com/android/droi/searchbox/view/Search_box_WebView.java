/*
 * A WebView that sorts each scroll change into reaching the bottom, sitting at the top, or an
 * ordinary scroll, and reports it to one ScrollChangeListener.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Search_box_WebView extends WebView {

    public ScrollChangeListener scrollListener;

    public Search_box_WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Content height is in CSS pixels, and multiplying by the zoom scale gives screen pixels.
        // For example, 800 × 1.5 = 1200; with a view height of 1000 at scrollY 200, the visible
        // bottom is also 1200, so bottom is reported.
        float contentHeight = getContentHeight() * getScale();
        float currentHeight = getHeight() + getScrollY();
        // Bottom is checked first, so content that exactly fills the view at scrollY 0 reports
        // bottom, not top.
        if (Math.abs(contentHeight - currentHeight) < 1.0f) {
            scrollListener.onScrolledToBottom(l,t,oldl,oldt);
        } else if (getScrollY() == 0) {
            scrollListener.onScrolledToTop(l,t,oldl,oldt);
        } else {
            scrollListener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    /**
     * Must be called before the page can scroll, because onScrollChanged calls the listener
     * without a null check.
     */
    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollChangeListener{

        void onScrolledToBottom(int l, int t, int oldl, int oldt);

        void onScrolledToTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
