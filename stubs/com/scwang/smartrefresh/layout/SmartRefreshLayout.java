// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a frame around the list that reports a refresh (a pull down at the top, or autoRefresh) and a
// load-more (a pull up at the end, or autoLoadMore) to its listeners until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.EventCallback;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.RefreshListenerAdapter;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public RefreshState state = RefreshState.None;
    public OnRefreshListener refreshListener;
    public EventCallback loadMoreListener;
    public RefreshListenerAdapter headerListener;
    public float downY;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(EventCallback listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(RefreshListenerAdapter listener) {
        headerListener = listener;
        return this;
    }

    /** Off: a pull no longer refreshes (autoRefresh still does). */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Calls the listener at once, inside this call; the library first animates the header down.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None || refreshListener == null) {
            return false;
        }
        state = RefreshState.Refreshing;
        refreshListener.onEventReceived(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (state != RefreshState.None || loadMoreListener == null || !enableLoadMore) {
            return false;
        }
        state = RefreshState.Loading;
        loadMoreListener.onEvent(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        state = RefreshState.None;
        if (headerListener != null) {
            // Passes null as the header, where the library passes its refresh header.
            headerListener.onHeaderFinish(null, true);
        }
        return this;
    }

    /** The stand-in has no header animation to wait for: the refresh ends at once. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMore() {
        state = RefreshState.None;
        return this;
    }

    /**
     * Never takes the touch and moves nothing: only the distance from down to up counts, where the
     * library drags the content with the finger.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = event.getY() - downY;
            if (enableRefresh && dy > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
                autoRefresh();
            } else if (-dy > getHeight() / 4f && !getChildAt(0).canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return false;
    }
}
