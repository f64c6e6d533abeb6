/*
 * ViewPager whose finger paging can be switched off with setScanScroll(false). While it is off,
 * the pager neither intercepts nor handles touch events, so drags are left to other views, and
 * setCurrentItem still changes pages.
 */
package com.android.droi.searchbox.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class DownloadViewpager extends ViewPager {
    /**
     * Defaults to true, so the pager behaves normally until told otherwise.
     */
    public boolean scanScrollEnabled = true;

    public DownloadViewpager(@NonNull Context context) {
        super(context);
    }

    public DownloadViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {

            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setScanScroll(boolean scroll) {
        scanScrollEnabled = scroll;
    }

}
