/*
 * On each animation frame, asks the helper for an alpha value for the target view and applies it.
 * This happens only when the flag passed at construction is true. Otherwise every update is
 * ignored, so the listener can stay attached while doing nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AlphaAnimationHelper alphaCalculator;
    public final boolean shouldUpdateAlpha;
    public final View targetView;

    public AlphaAnimatorListener(AlphaAnimationHelper helper, boolean shouldUpdateAlpha, View view) {
        this.alphaCalculator = helper;
        this.shouldUpdateAlpha = shouldUpdateAlpha;
        this.targetView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.shouldUpdateAlpha) {
            this.targetView.setAlpha(this.alphaCalculator.computeAlpha(this.targetView));
        }
    }
}
