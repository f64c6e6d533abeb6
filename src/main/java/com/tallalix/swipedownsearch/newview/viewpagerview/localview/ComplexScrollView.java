/*
 * Scrolls this container's single child first during upward drags, before the nested-scrolling
 * view inside gets them. getRemainingScroll works out how far the container can still scroll down.
 * onNestedPreScroll spends that distance itself and hands any remainder to NestedScrollView.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class ComplexScrollView extends NestedScrollView {
    /**
     * This is set one message-loop turn after construction, so until then it is null and
     * getRemainingScroll returns 0.
     */
    public View child;

    public ComplexScrollView(Context context) {
        super(context);
        bindChild();
    }

    public ComplexScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        bindChild();
    }

    public ComplexScrollView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        bindChild();
    }

    public final int getRemainingScroll() {
        if (child != null) {
            // For example, a child 1500 px tall in a 1000 px container at scrollY 200 leaves 300
            // px.
            return child.getMeasuredHeight() - getMeasuredHeight() - getScrollY();
        }
        return 0;
    }

    public final void bindChild() {
        post(new Runnable() {
            @Override
            public void run() {
                child = getChildAt(0);
            }
        });
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int remainingScroll = getRemainingScroll();

        if (dy > 0) {
            if (remainingScroll > 0) {
                // 上滑
                int diff = dy - remainingScroll;
                // With 300 px left, dy 120 gives diff -180, so all 120 are consumed here. dy 400
                // gives diff 100, so 300 are consumed here and 100 go on to super.
                if (diff <= 0) {
                    consumed[1] = dy;
                    scrollBy(0, dy);
                } else {
                    consumed[1] = remainingScroll;
                    scrollBy(0, remainingScroll);
                    super.onNestedPreScroll(target, dx, diff, consumed, type);
                }
            } else {
                // 父控件已经滚动到底部
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        } else {
            // 下滑
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // A nested scroll is accepted only when exactly 0 remains: the container is fully scrolled
        // to the child's bottom, or the child is not yet bound. The child parameter shadows the
        // field, and getRemainingScroll reads the field.
        int remainingScroll = getRemainingScroll();
        return remainingScroll == 0;
    }
}
