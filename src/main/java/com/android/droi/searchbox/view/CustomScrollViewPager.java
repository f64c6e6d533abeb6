package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose touch interception can be switched off
 */
public class CustomScrollViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the pager never steals a gesture from its children; onTouchEvent is
        // unchanged, so touches the children leave unhandled still reach the pager.
        if(!scrollEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * API for enable and disable the scrolling of the view pager
     *
     * @param scrolled is to enable the scrolling of the viewpager or not
     */
    public void setIsScrolled(boolean scrolled){
        this.scrollEnabled = scrolled;
    }
}
