/*
 * A ConstraintLayout subclass with only the three standard view constructors, so it lays out its
 * children exactly as ConstraintLayout does.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SearchEditHistory extends ConstraintLayout {

    public SearchEditHistory(Context context) {
        super(context);
    }

    public SearchEditHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditHistory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
