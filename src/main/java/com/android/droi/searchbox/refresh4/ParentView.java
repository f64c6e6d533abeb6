/*
 * Vertical LinearLayout with three children (header, tab strip, content) that takes nested
 * vertical scrolls from a SmartRefreshLayout or DPRefreshLayout child. onMeasure sizes the content
 * child to the height left after the status bar, the measured tab strip and a fixed top dimension.
 * During a drag, onNestedPreScroll scrolls this view itself toward maxScrollY before the child
 * scrolls, and reports each step to scrollController. onStopNestedScroll snaps positions past the
 * halfway point to fully folded and records the fold state. scrollTo clamps every offset to
 * 0..maxScrollY.
 */
package com.android.droi.searchbox.refresh4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import com.android.droi.searchbox.R;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.AdCallbackRegistry;
import unnamed.ContentLayoutListener;
import unnamed.ParentViewLayoutListener;
import unnamed.SearchLog;
import unnamed.SystemInfo;
import unnamed.TabLayoutListener;

/**
 * 实现嵌套滑动的父View布局
 */
public class ParentView extends LinearLayout implements NestedScrollingParent {

    /**
     * Children 0, 1 and 2 of this layout, captured in onFinishInflate; the layout file must supply
     * at least three children.
     */
    public View headerView;
    public View tabView;
    public View contentView;
    public int headerHeight;
    /**
     * Largest scroll offset allowed, that is, how far the header can fold. It starts at 0, so
     * until setMaxScrollY is called, scrollTo keeps the view at 0.
     */
    public int maxScrollY;
    /**
     * 0 while the header is unfolded and 1 once scrolled to maxScrollY; set by onStopNestedScroll
     * and reset.
     */
    public int headLayoutState = 0;
    public NestedScrollingParentHelper parentHelper;
    public AdCallbackRegistry scrollController;
    public int statusHeight;
    public int slidingTabTopHeight;

    public int getHeadLayoutState() {
        return headLayoutState;
    }

    public int contentTop;
    public int tabTop;
    public int tabHeight;

    public ParentView(Context context) {
        this(context, null);
    }

    public ParentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        parentHelper = new NestedScrollingParentHelper(this);
        statusHeight = SystemInfo.getStatusBarHeight(getContext());
        scrollController = new AdCallbackRegistry();
        tabHeight = getResources().getDimensionPixelSize(R.dimen.sbox_tab_category_height);
        // Extra top height that onMeasure subtracts from the content child's height.
        slidingTabTopHeight = getResources().getDimensionPixelSize(2131166298);
    }


    @Override
    public int getNestedScrollAxes() {
        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>getNestedScrollAxes");

        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.headerView = getChildAt(0);
        this.tabView = getChildAt(1);
        this.contentView = getChildAt(2);

        // Each child gets its own global layout listener, built with a reference to this view.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ParentViewLayoutListener(this));
        tabView.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final ViewGroup.LayoutParams params = contentView.getLayoutParams();

        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>>>>> getMeasuredHeight() :" + getMeasuredHeight() + ", tab_category_height "
                + tabHeight + ", child1.getMeasuredHeight() = " + tabView.getMeasuredHeight() + ", mStatusHeight " + statusHeight);

        // Example: a 2000px view with an 80px status bar, a 120px tab and a 40px top height gives
        // the content 1760px. The height is written to the params after super.onMeasure has
        // already measured the children.
        params.height = getMeasuredHeight() - statusHeight - tabView.getMeasuredHeight() - slidingTabTopHeight;

        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>>>>>onMeasure2:" + params.height + ",mSlidingTabLayoutTopHeight:" +
                slidingTabTopHeight + ",child0 =" + headerView.getMeasuredHeight() + ", child1.getMeasuredHeight() =" + tabView.getMeasuredHeight());

    }

    public static int getHeaderHeight(ParentView parentView) {
        return parentView.headerHeight;
    }

    public static View getHeaderView(ParentView parentView) {
        return parentView.headerView;
    }

    public static int getStatusHeight(ParentView parentView) {
        return parentView.statusHeight;
    }


    public static int getContentTop(ParentView parentView) {
        return parentView.contentTop;
    }


    public static View getTabView(ParentView parentView) {
        return parentView.tabView;
    }


    public static int getTabTop(ParentView parentView) {
        return parentView.tabTop;
    }


    public static View getContentView(ParentView parentView) {
        return parentView.contentView;
    }


    /**
     * The static setters return the stored value, so a call can sit inside an expression.
     */
    public static int setContentTop(ParentView parentView, int i) {
        parentView.contentTop = i;
        return i;
    }
    public static int setTabTop(ParentView parentView, int i) {
        parentView.tabTop = i;
        return i;
    }
    public static int setMaxScrollY(ParentView parentView, int i) {
        parentView.maxScrollY = i;
        return i;
    }

    public static int setHeaderHeight(ParentView parentView, int i) {
        parentView.headerHeight = i;
        return i;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>>>>>onStartNestedScroll:" + getScrollY() + "/" + target);
         // Only refresh layouts can start a nested scroll with this parent; any other scrolling
         // child is refused, whatever the axis.
         return target instanceof SmartRefreshLayout || target instanceof DPRefreshLayout;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>onNestedScrollAccepted");

        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        SearchLog.v("ParentView",">>>>>>>>>>>>>>>>onNestedFling:"+velocityY+"/"+consumed);
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        SearchLog.v("ParentView",">>>>>>>>>>>>>>>>onNestedPreFling:"+velocityY);
        return false;
    }
    @Override
    public void onNestedPreScroll(View target, int dxConsumed, int dyConsumed, int[] consumed) {
        SearchLog.v("ParentView",">>>>>>>>>>>>>>>>onNestedPreScroll:"+dyConsumed+"/"+getScrollY()+"/"+tabTop);
        // 父布局滑动完成后，子可以滑动了
         if (getScrollY() <= 0 && dyConsumed < 0) {
            // At the top and dragging down, the parent has nothing left to unfold, so the default
            // handling runs and the child keeps the whole delta.
            super.onNestedPreScroll(target, dxConsumed, dyConsumed, consumed);
        } else {
            // Otherwise the parent takes the whole delta while below maxScrollY, including
            // downward drags that unfold the header. For example, at scrollY 290 of 300, a delta
            // of 30 scrolls only to 300 but reports all 30 as consumed.
            if (getScrollY() < maxScrollY) {
                // 父布局还需要消耗滑动
                scrollBy(0, dyConsumed);
                consumed[1] = dyConsumed;
                // Passes the raw delta, the new clamped offset and the limit.
                scrollController.onScrolled(dyConsumed, getScrollY(), maxScrollY);
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }


    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        SearchLog.v("ParentView", ">>>>>>>>>>>>>>>>onStopNestedScroll");

        parentHelper.onStopNestedScroll(target);

        // Example: with maxScrollY 300, a release anywhere from 150 to 299 scrolls to 300, while a
        // release below 150 stays where it is.
        if (getScrollY() < maxScrollY && getScrollY() >= maxScrollY / 2) {
            // 已滑过一半时，直接滚到最大位置
            scrollBy(0, maxScrollY - getScrollY());
        }

        // The fold state is decided after the snap, so a snapped release counts as folded.
        if (getScrollY() >= maxScrollY) {
            headLayoutState = 1;
            scrollController.onHeadFolded();
        } else {
            headLayoutState = 0;
            scrollController.onHeadUnfolded();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        // scrollBy goes through scrollTo, so this clamp covers scrollBy as well.
        if (y > maxScrollY) {
            y = maxScrollY;
        }

        super.scrollTo(x, y);
    }

    public void reset() {
        // Returns to the top and reports unfolded at once, without waiting for a nested scroll to
        // stop.
        scrollTo(0, 0);
        headLayoutState = 0;
        scrollController.onHeadUnfolded();
    }

    public void expandHeader() {
        // scrollTo clamps maxScrollY + 1 down to maxScrollY, which folds the header fully;
        // headLayoutState and the callbacks are not touched here.
        scrollTo(0, maxScrollY + 1);
    }
}
