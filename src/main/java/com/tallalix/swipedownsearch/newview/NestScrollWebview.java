/*
 * Web view that turns on nested scrolling, but only when inflated with attributes; the code-only
 * constructor keeps the default.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web result of the combined page; it scrolls inside the page's scroll view. */
public class NestScrollWebview extends WebView {

    public NestScrollWebview(Context context) {
        super(context);
    }

    public NestScrollWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
