/*
 * Holds a target transform for one stacked card and applies it to a View. applyToView uses
 * translationY and scale, either animated or set at once. reset returns a view to identity without
 * touching the fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Where a card of the overview stack sits: its progress, scale and vertical offset.
 */
public class StackTaskTransform {
    public float progress;
    public float scale = 1f;
    public float translationY;

    public static void reset(View view) {
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    public void applyToView(View view, int duration, Interpolator interpolator, boolean allowLayers,
                            boolean allowShadows, ValueAnimator.AnimatorUpdateListener updateListener) {
        // A positive duration animates through ViewPropertyAnimator, and only then does
        // updateListener get frame callbacks; zero or less jumps straight to the target.
        if (duration > 0) {
            view.animate().translationY(translationY).scaleX(scale).scaleY(scale)
                    .setDuration(duration).setInterpolator(interpolator).setUpdateListener(updateListener).start();
        } else {
            view.setTranslationY(translationY);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
