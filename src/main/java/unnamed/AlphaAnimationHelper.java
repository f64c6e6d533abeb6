/*
 * A single-method callback: an implementation returns the alpha to apply to the given view.
 */
package unnamed;

import android.view.View;

/** Gives a view's alpha for the current animation step (AlphaAnimatorListener applies it). */
public interface AlphaAnimationHelper {
    float computeAlpha(View view);
}
