/*
 * A NestedScrollView that passes an upward-content fling (positive velocityY) to a
 * MyCoordinatorLayout while its own scrollY is below a computed maximum, instead of flinging
 * itself. The maximum is computed lazily from a VerticalLinearLayout first child minus a dimension
 * resource, and is then kept. The other overrides log nested-scroll events. onNestedScroll only
 * logs, so unconsumed child scroll does not move this view.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.android.droi.searchbox.R;

public class MyBrowserNestedScrollView extends NestedScrollView {

    /**
     * Zero means not computed yet; getNestedScrollViewMaxOffset fills it in on first use.
     */
    public int maxOffsetY;
    public int offsetPadding = 0;
    public View smartTabLayout;
    public MyCoordinatorLayout coordinatorLayout;

    public MyBrowserNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyBrowserNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBrowserNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.d("MyBrowserNestedScr", "NestedScroll_AA  onNestedFling velocityY:" + velocityY  + ", getScrollY()=" + getScrollY()
                + ", nsvMaxOffsetY=" + maxOffsetY);
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Log.d("MyBrowserNestedScr", "NestedScroll_AA  onNestedPreFling velocityY:" + velocityY  + ", getScrollY()=" + getScrollY()
                + ", nsvMaxOffsetY=" + maxOffsetY);
        getNestedScrollViewMaxOffset();
        // Positive velocityY moves toward larger scrollY. Returning true reports the fling as
        // consumed, so the child does not fling itself. coordinatorLayout must already be set,
        // because it is called without a null check.
        if (velocityY > 0 && getScrollY() < maxOffsetY) {
            coordinatorLayout.onNestedPreFling(target, velocityX, velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
            Log.d("MyBrowserNestedScr", "NestedScroll_AA  onNestedPreScroll dy:" + dy + "/getScrollY():" + getScrollY() + "/consumed[1]:" + consumed[1]);
    }
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            // super is not called, so unconsumed deltas neither scroll this view nor travel
            // further up the hierarchy.
            Log.d("MyBrowserNestedScr", "NestedScroll_AA  onNestedScroll ,dyConsumed:" + dyConsumed + "," + dyUnconsumed);
    }
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    private int getNestedScrollViewMaxOffset() {
        // Computed only while maxOffsetY is 0. Example: the child reports 500 and the dimension
        // resolves to 40 px, so maxOffsetY becomes 460 and later calls return it unchanged.
        if (getChildCount() > 0 && maxOffsetY == 0) {
            View preChildview = getChildAt(0);
            if (preChildview != null && preChildview instanceof VerticalLinearLayout) {
                maxOffsetY = ((VerticalLinearLayout) preChildview).getMaxOffsetY();
            }
            if (offsetPadding == 0) {
                offsetPadding = getResources().getDimensionPixelSize(2131165332);
            }
            maxOffsetY = maxOffsetY - offsetPadding;
        }
        return maxOffsetY;
    }

    /**
     * A cached lookup of the tab_view descendant. The first non-null result is kept.
     */
    private View getSmartTabLayout() {
        if (smartTabLayout == null) {
            smartTabLayout = findViewById(R.id.tab_view);
        }
        return smartTabLayout;
    }

    /**
     * Must be called before a qualifying fling reaches onNestedPreFling.
     */
    public void setCoordinatorLayout(MyCoordinatorLayout layout){
        coordinatorLayout = layout;
    }

}
