/*
 * Each animation frame stores the new value into refreshLayout through its static accessors and
 * moves two of its views by the stored offset. On the frame whose value equals j's result, it also
 * runs the block below.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

/**
 * Applies each frame of a float-valued animator to refreshLayout. Any other animated value type
 * fails the cast with ClassCastException.
 */
public class DPRefreshOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final DPRefreshLayout refreshLayout;

    public DPRefreshOffsetListener(DPRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        DPRefreshLayout.a(refreshLayout, animatedValue);
        // The two views move by different amounts: with c returning 100, d's view shifts 50 px and
        // i's view 100 px, so d's view moves at half the rate.
        DPRefreshLayout.d(refreshLayout).setTranslationY(DPRefreshLayout.c(refreshLayout) / 2);
        // The call on h's result is skipped while e returns true; the translations on either side
        // run regardless.
        if (!DPRefreshLayout.e(refreshLayout))
            DPRefreshLayout.h(refreshLayout).a(DPRefreshLayout.c(refreshLayout), DPRefreshLayout.f(refreshLayout), DPRefreshLayout.g(refreshLayout));
        DPRefreshLayout.i(refreshLayout).setTranslationY(DPRefreshLayout.c(refreshLayout));

        // Runs only on a frame whose value equals j exactly. The call with false below runs
        // whether or not the inner block did.
        if (animatedValue == DPRefreshLayout.j(refreshLayout)) {
            if (!DPRefreshLayout.e(refreshLayout)) {
                DPRefreshLayout.h(refreshLayout).a();
                DPRefreshLayout.a(refreshLayout, true);
                if (DPRefreshLayout.k(refreshLayout) != null) {
                    DPRefreshLayout.k(refreshLayout).a();
                }
            }
            DPRefreshLayout.b(refreshLayout, false);
        }
    }
}
