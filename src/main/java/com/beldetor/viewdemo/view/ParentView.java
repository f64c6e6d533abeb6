/*
 * Splits each vertical nested scroll between the enclosing EditParentView and this view's own
 * scroll. The parent takes the first headerThreshold pixels, and this view covers the rest up to
 * maxScroll. Every handler works from the sum of the two scrollY values. Moving past
 * headerThreshold switches the search backgrounds, and reaching maxScroll shows the head layout
 * and sets isTop. Releasing there sets headLayoutState to 1, which freezes all handling until
 * setHeadLayoutState is called. Sizes arrive through setters, each recomputing derived values once
 * its inputs are non-zero.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;

/**
 * Acts as a nested-scrolling parent for its descendants and, through childHelper, as a
 * nested-scrolling child of its own parent; the scroll splitting happens in the parent role.
 */
public class ParentView extends LinearLayout implements NestedScrollingParent2,NestedScrollingChild2 {
    public Context context;

    public NestedScrollingParentHelper parentHelper;
    public NestedScrollingChildHelper childHelper;

    //爬到顶部的标记，根据这个来设置最外层的布局是否允许滑动
    public boolean isTop=false;
    /**
     * Set when a scroll tried to go below zero; while true, onNestedScroll ignores downward pulls
     * until a scroll lands back in range.
     */
    public boolean overscrolled = false;
    //头部滚动阈值，等于天气布局高度
    public int headerThreshold;
    //可滚到的最大值,weatherHeight+websiteHeight-10
    public int maxScroll;
    //网站列表高度
    public int websiteHeight;
    //天气布局高度
    public int weatherHeight;
    //自定义适配父容器高度
    public int rootHeight;
    //搜索框容器高度
    public int searchViewHeight;
    //搜索框容器
    public ConstraintLayout searchContainer;
    //搜索框
    public Browser_Search_RelativeLayout searchLayout;
    //HeadLayout
    public ConstraintLayout headLayout;
    public Browser_MyViewPager viewPager;

    //0→正常状态
    //1→第一次松手
    public int headLayoutState=0;

    public ParentView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context){
        this.context=context;
        parentHelper=new NestedScrollingParentHelper(this);
        childHelper=new NestedScrollingChildHelper(this);
        // The override below routes this to childHelper, so nested scrolling is enabled for the
        // child role.
        setNestedScrollingEnabled(true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //只会初始化一次
        viewPager= (Browser_MyViewPager)getChildAt(3);
        updateViewPagerHeight();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Accepts every nested scroll of any axis and type, so all descendant scrolls reach the
        // handlers below.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Only upward content scrolls (positive dy) are handled here; downward ones arrive later
        // through onNestedScroll.
        if(headLayoutState!=0||dy<=0){
            return;
        }
        // The combined offset requires the parent to be an EditParentView holding the first
        // headerThreshold pixels, with this view's scroll on top.
        int remainScroll=((EditParentView) getParent()).getScrollY()+getScrollY();
        int value=remainScroll+dy;
        //已到顶时不再处理上滑
        if(isTop&&dy>0){
            return;
        }
        //处于中间位置
        if(value>=0&&value<=maxScroll){
            overscrolled=false;
            setIstop(false);
            //滑动后仍在头部区域内，交给父布局滚动
            if(value <= headerThreshold){
                updateBackgrounds(false);
                ((NestedScrollingParent2) getParent()).onNestedPreScroll(target,dx,dy,consumed,type);
            }
            //滑动后进入中间区域
            else {
                updateBackgrounds(true);
                if(remainScroll>=headerThreshold){
                    scrollBy(0,dy);
                }
                else {
                    ((NestedScrollingParent2) getParent()).onNestedPreScroll(target,dx,headerThreshold-remainScroll,consumed,type);
                    scrollBy(0,value-headerThreshold);
                }
            }

            // Reports all of dy as consumed, overwriting what the parent wrote, so the child does
            // not scroll its own content in this range.
            consumed[1]=dy;
        }
        //低于最小值
        else if(value<0){
            overscrolled = true;
            setIstop(false);
            updateBackgrounds(false);
            // Reached only when the combined offset is already negative; scrolling back by
            // remainScroll returns it to zero.
            scrollBy(0,0-remainScroll);
            consumed[1]=0-remainScroll;
        }
        //高于最大值
        else if(value>maxScroll){
            overscrolled = false;
            setIstop(true);
            updateBackgrounds(true);
            //滑动前还在头部区域
            if(remainScroll<headerThreshold){
                ((NestedScrollingParent2) getParent()).onNestedPreScroll(target,dx,headerThreshold-remainScroll,consumed,type);
                // The parent takes the header part, and this view jumps straight to
                // maxScroll-headerThreshold, leaving both at their limits.
                scrollBy(0,maxScroll-headerThreshold);
            }
            else {
                scrollBy(0,maxScroll-remainScroll);
            }

            // Only the distance to maxScroll is consumed; from 1050 with dy 100 that is 40, and
            // the remaining 60 stays with the child.
            consumed[1]=maxScroll-remainScroll;
        }
    }

    /**
     * headVisibility records the last applied state, so repeated calls with the same value do not
     * restart the fade; headLayout must already be set through setSearchconview.
     */
    private synchronized void setIstop(boolean istop){
        isTop=istop;
        if(isTop){
            if(headVisibility!=View.VISIBLE) {
                headLayout.setAlpha(0f);
                headLayout.animate().alpha(1f).start();
                headLayout.setVisibility(View.VISIBLE);
                headVisibility=View.VISIBLE;
            }
        }
        else {
            if(headVisibility!=View.GONE) {
                headLayout.animate().alpha(0f).start();
                headLayout.setVisibility(View.GONE);
                headVisibility=View.GONE;
            }
        }
    }


    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only downward movement the child could not use (negative dyUnconsumed) is handled here.
        if(headLayoutState!=0||dyUnconsumed>=0){
            return;
        }
        int remainScroll=((EditParentView) getParent()).getScrollY()+getScrollY();
        int value=remainScroll+dyUnconsumed;
        //已滚到最底时不再处理下滑
        if(overscrolled&&dyUnconsumed<0){
            return;
        }
        //处于中间位置
        if(value>=0&&value<=maxScroll){
            overscrolled=false;
            setIstop(false);
            if(value<=headerThreshold){
                updateBackgrounds(false);
                if(remainScroll<=headerThreshold){
                    ((NestedScrollingParent2) getParent()).onNestedScroll(target,dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,type);
                }
                else {
                    // Example with headerThreshold 300: from remainScroll 400 with dyUnconsumed
                    // -150, value is 250, so this view scrolls back 100 to its own zero and the
                    // parent gets the remaining -50.
                    scrollBy(0,headerThreshold-remainScroll);
                    ((NestedScrollingParent2) getParent()).onNestedScroll(target,dxConsumed,dyConsumed,dxUnconsumed,value-headerThreshold,type);
                }
            }
            //滑动后进入中间
            else {
                updateBackgrounds(true);
                scrollBy(0,dyUnconsumed);
            }
        }
        //低于0
        else if(value<0){
            overscrolled = true;
            setIstop(false);
            updateBackgrounds(false);
            //带动父布局滚回起点
            if(remainScroll<=headerThreshold){
                ((NestedScrollingParent2) getParent()).onNestedScroll(target,dxConsumed,dyConsumed,dxUnconsumed,0-remainScroll,type);
            }
            else {
                // This view first unwinds its own part, then the parent scrolls by
                // -headerThreshold, which brings the parent to zero only if its scroll was exactly
                // headerThreshold.
                scrollBy(0,headerThreshold-remainScroll);
                ((NestedScrollingParent2) getParent()).onNestedScroll(target,dxConsumed,dyConsumed,dxUnconsumed,-headerThreshold,type);
            }
        }
        //高于最大值
        else if(value>maxScroll){
            overscrolled = false;
            setIstop(true);
            updateBackgrounds(true);
            // Needs a negative move that still ends above maxScroll, so it only pulls an offset
            // that already exceeded the limit back to maxScroll.
            scrollBy(0,maxScroll-remainScroll);
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        if(isTop){
            // Releasing at the top locks the head state, and both scroll handlers stay inactive
            // until setHeadLayoutState resets it.
            headLayoutState=1;
        }
        parentHelper.onStopNestedScroll(target, type);
    }

    public int getHeadLayoutState(){
        return headLayoutState;
    }

    public void setHeadLayoutState(int headLayoutState){
        this.headLayoutState=headLayoutState;
        // Any new state also hides the head layout and restores the header backgrounds, so
        // setSearchconview must have run.
        setIstop(false);
        updateBackgrounds(false);
    }

    /**
     * 设置适配父容器的高度
     */
    public void setRootheight(int rootheight) {
        this.rootHeight= rootheight;
        updateViewPagerHeight();
    }

    //高度为根布局高度减去搜索框高度，再多留10像素
    public final void updateViewPagerHeight(){
        // Applied only once all three inputs are known, and each caller may be the one that
        // supplies the last of them; rootHeight 2000 and searchViewHeight 150 give 1860.
        if(rootHeight!=0&& viewPager !=null&& searchViewHeight!=0){
            LinearLayout.LayoutParams layoutParams=(LayoutParams) viewPager.getLayoutParams();
            layoutParams.height= rootHeight - searchViewHeight+10;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置搜索框的容器
     * @param searchContainer
     */
    public void setSearchconview(ConstraintLayout searchContainer) {
        this.searchContainer=searchContainer;
        // The container's first child must be the search box and its second the head layout, since
        // setIstop and updateBackgrounds use both.
        this.searchLayout=(Browser_Search_RelativeLayout)searchContainer.getChildAt(0);
        this.headLayout=(ConstraintLayout) searchContainer.getChildAt(1);
        updateSearchTopMargin();
        updateMaxScroll();
    }

    /**
     * 设置搜索框高度
     * @param height
     */
    public void setSearchconview_height(int height) {
        searchViewHeight = height;
        updateViewPagerHeight();
    }


    /**
     * 设置天气布局高度
     */
    public void setWeather_layout_height(int weather_layout_height) {
        this.weatherHeight =weather_layout_height;
        updateSearchTopMargin();
        updateMaxScroll();
        // Keeps headerThreshold equal to the weather height; this setter is its only source.
        captureWeatherHeight();
    }

    /**
     * 设置网站列表高度
     * @param website_recyclerView_height
     */
    public void setWebsite_recyclerView_height(int website_recyclerView_height) {
        this.websiteHeight = website_recyclerView_height;
        updateMaxScroll();
    }


    /**
     * 在这里设定关于headerThreshold的所有细节
     */
    public void captureWeatherHeight(){
        headerThreshold=weatherHeight;
    }


    //在天气布局高度或搜索框容器变化时调用
    public final void updateSearchTopMargin(){
        if(weatherHeight!=0&&searchContainer!=null){
            // The container's layout params must be FrameLayout.LayoutParams; the top margin
            // places it just below the weather layout.
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)searchContainer.getLayoutParams();
            layoutParams.topMargin=weatherHeight;
            searchContainer.setLayoutParams(layoutParams);
        }
    }

    public final void updateMaxScroll(){
        if(weatherHeight!=0&&websiteHeight!=0){
            // weatherHeight 300 and websiteHeight 800 give 1090; until both are non-zero,
            // maxScroll keeps its last value, initially zero.
            maxScroll=weatherHeight+websiteHeight-10;
        }
    }

    //根据是否到顶切换搜索框与容器的背景
    public final void updateBackgrounds(boolean isTop){
        if(isTop){
            // Both views must already be set through setSearchconview.
            searchLayout.setBackgroundResource(2131231119);
            searchContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            searchContainer.setBackgroundColor(Color.TRANSPARENT);
            searchLayout.setBackgroundResource(2131231118);
        }
    }


    /**
     * Starts as GONE to match the hidden head, so the first setIstop(false) changes nothing.
     */
    public int headVisibility= GONE;
}
