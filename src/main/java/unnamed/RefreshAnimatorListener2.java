/*
 * On each animation frame it passes the animated float to DPRefreshLayout.a. It then shifts
 * l(layout) by half of c(layout) and i(layout) by the full c(layout). While m(layout) is false, it
 * also passes |c|, n and g to o(layout).a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

public class RefreshAnimatorListener2  implements ValueAnimator.AnimatorUpdateListener {
    public final DPRefreshLayout layout;


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();
        DPRefreshLayout.a(layout, value);
        DPRefreshLayout.l(layout).setTranslationY(DPRefreshLayout.c(layout) / 2.0F);
        if(!DPRefreshLayout.m(layout)) {
            DPRefreshLayout.o(layout).a(Math.abs(DPRefreshLayout.c(layout)), DPRefreshLayout.n(layout), DPRefreshLayout.g(layout));
        }

        DPRefreshLayout.i(layout).setTranslationY(DPRefreshLayout.c(layout));
        // Exact float equality: this end step runs only on a frame whose value is exactly
        // -p(layout), such as the last frame of an animator that ends there.
        if(value == -DPRefreshLayout.p(layout)) {
            if(!DPRefreshLayout.m(layout)) {
                DPRefreshLayout.o(layout).a();
                DPRefreshLayout.c(layout, true);
                if(DPRefreshLayout.q(layout) != null) {
                    DPRefreshLayout.q(layout).a();
                }
            }

            // b(layout, false) runs on that frame whether or not the m(layout) branch ran.
            DPRefreshLayout.b(layout, false);
        }

    }

    public RefreshAnimatorListener2(DPRefreshLayout layout) {
        super();
        this.layout = layout;
    }
}
