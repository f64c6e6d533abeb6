/*
 * Each animator frame stores the animated value in the view as its progress. It then translates
 * the view's shader matrix, hands it back to the shader and invalidates the view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.android.droi.searchbox.view.LightningView;

/**
 * Moves the shine across the view with the animator: from two widths left and one height down
 * to two widths right and one height up.
 */
public class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LightningView view;

    public ShimmerUpdateListener(LightningView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = LightningView.setProgress(view, (float) animation.getAnimatedValue());
        // Nothing moves until a non-zero size has created the shader and matrix.
        if (LightningView.getShaderMatrix(view) != null) {
            int width = LightningView.getViewWidth(view);
            int height = LightningView.getViewHeight(view);
            // As progress goes from 0 to 1, x runs from -2 widths to 2 widths and y from one
            // height to minus one height. With width 200, x is -400 at 0, 0 at 0.5 and 400 at 1.
            LightningView.getShaderMatrix(view).setTranslate(width * (4 * progress - 2), height * (1 - 2 * progress));
            // Handed to the shader again so the shader picks up the moved matrix.
            LightningView.getShader(view).setLocalMatrix(LightningView.getShaderMatrix(view));
            view.invalidate();
        }
    }
}
