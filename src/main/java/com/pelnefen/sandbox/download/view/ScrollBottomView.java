/*
 * A ScrollView that tells one listener when scrolling reaches the bottom, passing back a
 * caller-set type value. It forwards every scroll change to a second listener. The bottom test
 * runs on each scroll change, against the last child.
 */
package com.pelnefen.sandbox.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollBottomView extends ScrollView {

    /**
     * Value passed to onScrollBottom unchanged; set it before scrolling starts.
     */
    private int type;
    public ScrollBottomListener scrollBottomListener = null;
    public ScrollListener scrollListener = null;
    private Context context;

    public ScrollBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The gap is the last child's bottom minus the visible bottom. For example, child bottom
        // 2000, height 800 and scrollY 1200 give 0. Only an exact 0 fires the callback, and it
        // fires again on every change that lands there.
        View view = getChildAt(getChildCount() - 1);
        int d = view.getBottom();
        d -= (getHeight() + getScrollY());
        if(d == 0)
        {
            if(scrollBottomListener != null)
            {
                scrollBottomListener.onScrollBottom(type);
            }
        }
        // Runs on every scroll change, after the bottom check.
        if(scrollListener != null){
            scrollListener.onScroll(l, t, oldl, oldt);
        }

    }

    /**
     * 设置滚动到底部监听
     *
     * @param scrollBottomListener
     */
    public void setOnScrollBottomListener(
            ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    /**
     * 滚动到底部的监听
     *
     */
    public interface ScrollBottomListener {
        void onScrollBottom(int type);
    }
    public void setType(int type){
        this.type = type;
    }

    public  int getType(){
        return type;
    }

    /**
     * Set through the public scrollListener field.
     */
    public interface ScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
