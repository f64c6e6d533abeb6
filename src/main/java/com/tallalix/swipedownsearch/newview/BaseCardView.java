/*
 * Card whose every constructor ends by calling initView to set its look. A subclass that overrides
 * initView runs it before its own field initializers have run.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** Rounded card of the swipe search; subclasses build their content in initView(). */
public class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        super(context);
        initView();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // 12dp converted to pixels: on a density-2 screen the radius is 24px.
        setRadius(12 * getResources().getDisplayMetrics().density);
        setCardElevation(0);
    }
}
