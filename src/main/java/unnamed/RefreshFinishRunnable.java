/*
 * Deferred step that ends a pull-to-refresh on the layout. It moves the state to RefreshFinish and
 * asks a member for a finish delay. If the result is below Integer.MAX_VALUE, it resets any
 * in-progress touch tracking with synthetic events and then animates the offset back to 0 or
 * resets directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新完成。
 */
public class RefreshFinishRunnable implements Runnable {

    public final SmartRefreshLayout layout;
    public final boolean success;

    public RefreshFinishRunnable(SmartRefreshLayout layout, boolean success) {
        this.layout = layout;
        this.success = success;
    }

    @Override
    public void run() {
        // The task does nothing unless the state is still Refreshing and both ua and wa are set,
        // so a late or repeated post has no effect.
        if (layout.Ba == RefreshState.Refreshing && layout.ua != null && layout.wa != null) {
            layout.a(RefreshState.RefreshFinish);

            // The value returned here is the delay handed to the return animation.
            // Integer.MAX_VALUE skips all of the settling below.
            final int delayed = layout.ua.a(layout, success);

            if (layout.da != null && layout.ua instanceof oLb) {
                layout.da.a((oLb) layout.ua, success);
            }

            if (delayed < Integer.MAX_VALUE) {
                // When either q or ga is set, a synthetic DOWN and then MOVE event are dispatched
                // with the same timestamp. The DOWN y is n + e - 2*d and the MOVE y is n + e. For
                // example, n=100, e=50 and d=8 give 134 and then 150.
                if (layout.q || layout.ga) {
                    if (layout.q) {
                        layout.l = layout.n;
                        layout.g = 0;
                        layout.q = false;
                    }
                    long time = System.currentTimeMillis();
                    SmartRefreshLayout.a(layout, MotionEvent.
                            obtain(time, time, MotionEvent.ACTION_DOWN, layout.m, layout.n + layout.e - (layout.d * 2), 0));
                    SmartRefreshLayout.b(layout, MotionEvent.
                            obtain(time, time, MotionEvent.ACTION_MOVE, layout.m, layout.n + layout.e, 0));
                    if (layout.ga) {
                        layout.fa = 0;
                    }
                }
                // The sign of e picks the path. A positive e animates to 0 and, when Q is set,
                // adds an update listener. A negative e only animates to 0. Zero calls the reset
                // steps directly.
                if (layout.e > 0) {
                    final ValueAnimator animator = layout.a(0, delayed , layout.B, layout.i);
                    final ValueAnimator.AnimatorUpdateListener updateListener = layout.Q ? layout.wa.a(layout.e) : null;
                    if (animator != null && updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                } else if (layout.e < 0) {
                    layout.a(0, delayed, layout.B, layout.i);
                } else {
                    layout.za.a(0, false);
                    layout.g();
                }
            }
        }
    }
}
