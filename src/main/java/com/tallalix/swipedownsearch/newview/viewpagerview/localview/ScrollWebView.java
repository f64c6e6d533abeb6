/*
 * Sorts each WebView scroll into at bottom, at top or in between, and reports it through the
 * matching one of the listener's three callbacks with the raw scroll coordinates.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    /**
     * This must be set before the first scroll, because onScrollChanged calls it with no null
     * check.
     */
    public OnScrollChangeListener scrollListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        float webContentHeight = getContentHeight() * getScale();//webview内容的高度
        float webNow = getHeight() + getScrollY();//当前webview的高度
        Log.i("TAG1","webview.getScrollY()====>>" +getScrollY());
        // Content height is multiplied by the scale to compare it with view pixels. The 1 px
        // tolerance absorbs float rounding: for example, 800 × 1.5 = 1200 matches height 1000 plus
        // scrollY 200. Bottom is tested first, so a page that exactly fits reports bottom, not
        // top.
        if (Math.abs(webContentHeight - webNow) < 1) {
            //处于底端
            scrollListener.onBottom(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            //处于顶端
            scrollListener.onTop(l, t, oldl, oldt);
        } else {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;

    }

    public interface OnScrollChangeListener {
        void onTop(int l, int t, int oldl, int oldt);
        void onBottom(int l, int t, int oldl, int oldt);
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
