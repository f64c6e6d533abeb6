/*
 * Flexbox container for the history words. Wrapping is turned on in the only constructor, so rows
 * break at the layout's width.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/** Lays the history words out in rows, starting a new row where a word no longer fits. */
public class HistoryFlexboxLayout extends FlexboxLayout {

    public HistoryFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
