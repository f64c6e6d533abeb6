/*
 * A FrameLayout whose children can never stop it or its ancestors from intercepting touch events.
 */
package com.android.droi.searchbox.kd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KsFrameLayout extends FrameLayout {
    public KsFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Whatever the child asks for, false is passed upward, so parents such as scrolling
        // containers keep the right to take over a gesture.
        super.requestDisallowInterceptTouchEvent(false);
    }

    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
