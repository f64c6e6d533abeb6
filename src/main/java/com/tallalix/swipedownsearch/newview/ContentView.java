/*
 * Frame that switches between two child views: it shows one and removes the other from layout with
 * GONE.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the two faces of the swipe search: the start page (history, hot words) while nothing is
 * typed, the result pages after.
 */
public class ContentView extends FrameLayout {

    public ContentView(Context context) {
        super(context);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When showResults is true, second is shown and first is hidden; when false, the reverse.
     * Exactly one is visible after each call.
     */
    public void show(View first, View second, boolean showResults) {
        first.setVisibility(showResults ? GONE : VISIBLE);
        second.setVisibility(showResults ? VISIBLE : GONE);
    }
}
