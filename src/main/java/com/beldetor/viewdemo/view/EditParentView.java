/*
 * A frame layout that acts as a nested-scrolling parent: it moves itself vertically by the scroll
 * deltas a descendant reports and fades its content as it moves. onFinishInflate picks children by
 * position. Child 0 must be a ParentView whose first child is a LinearLayout holding the content
 * LinearLayout and whose second child is a RelativeLayout header; child 1 must be a
 * ConstraintLayout search view. Pre-draw listeners are attached to the content, the search view
 * and the header. scrollTo derives the fade from |y| over maxOffset, and setRootheight grows this
 * view to rootHeight plus maxOffset.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;

import unnamed.ContentPreDrawListener;
import unnamed.EditParentPreDrawListener;
import unnamed.SearchPreDrawListener;

public class EditParentView extends FrameLayout implements NestedScrollingParent2 {

    public ParentView parentView;
    public ConstraintLayout searchView;
    public LinearLayout contentLayout;
    public LinearLayout fadeLayout;
    public RelativeLayout headerLayout;
    /**
     * Starts at 0 and is set through setMaxOffset. It is both the fade distance and the extra
     * height added in updateLayoutHeight.
     */
    public int maxOffset;
    public int rootHeight;
    /**
     * The last y given to scrollTo, kept with its sign. getAbsScrollY reports its magnitude.
     */
    public int scrollY = 0;
    public NestedScrollingParentHelper scrollHelper = new NestedScrollingParentHelper(this);

    public static int getMaxOffset(EditParentView view){
        return view.maxOffset;
    }
    public static int setMaxOffset(EditParentView view, int value){
        view.maxOffset = value;
        return value;
    }
    public static LinearLayout getContentLayout(EditParentView view){
        return view.contentLayout;
    }
    public static ParentView getParentView(EditParentView view){return view.parentView;}
    public static ConstraintLayout getSearchView(EditParentView view){return view.searchView;}
    public static RelativeLayout getHeaderLayout(EditParentView view){return view.headerLayout;}
    public int getAbsScrollY(){
        return Math.abs(scrollY);
    }

    public EditParentView(Context context) {
        super(context);
    }

    public EditParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accepts every nested scroll, whatever the axis or input type.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        scrollHelper.onNestedScrollAccepted(child,target,axes,type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        scrollHelper.onStopNestedScroll(target,type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Applies the vertical remainder the child did not consume.
        scrollBy(0,dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Scrolls by the full dy without writing into consumed, so the child still receives the
        // whole delta as well.
        scrollBy(0,dy);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        float alpha = 1.0f;
        // Example: maxOffset 200 and y -50 give an alpha of 1 - 50/200 = 0.75. The sign of y is
        // ignored.
        alpha -= (Math.abs(y*1.0)/maxOffset);
        fadeLayout.setAlpha(alpha);
        scrollY = y;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The casts depend on the exact child order in the layout XML. Any other structure throws
        // ClassCastException here.
        parentView = (ParentView)getChildAt(0);
        searchView = (ConstraintLayout)getChildAt(1);
        parentView.setSearchconview(searchView);
        LinearLayout mLinearLayout = (LinearLayout)parentView.getChildAt(0);
        contentLayout = (LinearLayout) mLinearLayout.getChildAt(0);

        contentLayout.getViewTreeObserver().addOnPreDrawListener(new ContentPreDrawListener(this));
        searchView.getViewTreeObserver().addOnPreDrawListener(new SearchPreDrawListener(this));
        headerLayout = (RelativeLayout)parentView.getChildAt(1);
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new EditParentPreDrawListener(this));
        // The same LinearLayout that wraps contentLayout, so the fade applies to the whole content
        // wrapper.
        fadeLayout = (LinearLayout)parentView.getChildAt(0);
    }

    /**
     * Forwards the height to parentView only once inflation has assigned it.
     */
    public void setRootheight(int height){
        this.rootHeight = height;
        updateLayoutHeight();
        if(this.parentView !=null)this.parentView.setRootheight(height);
    }
    public void updateLayoutHeight(){
        // A value still at 0 means the size is not known yet, and the layout params are left
        // alone. Example: rootHeight 1200 and maxOffset 300 give a height of 1500. The cast
        // requires the parent to be a ConstraintLayout.
        if(rootHeight == 0 || maxOffset == 0)return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getLayoutParams();
        layoutParams.height = rootHeight+maxOffset;
        setLayoutParams(layoutParams);
    }
}
