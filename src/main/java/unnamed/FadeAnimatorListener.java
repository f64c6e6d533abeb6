/*
 * Finishes a show/hide fade of ScrollbarHelper. When the animator ends at 0 the helper goes to
 * state 0; otherwise it goes to state 2 and its host view is redrawn. A cancel sets ignoreEnd, so
 * the end callback Android delivers after a cancel is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final ScrollbarHelper owner;
    /**
     * Reset by the next end callback, so exactly one end is skipped per cancel.
     */
    public boolean ignoreEnd = false;

    public FadeAnimatorListener(ScrollbarHelper owner, ProgressAnimRunnable progressRunnable) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (ignoreEnd) {
            ignoreEnd = false;
        } else {
            if (((Float) owner.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                owner.animationState = 0;
                owner.setState(0);
            } else {
                owner.animationState = 2;
                owner.hostView.invalidate();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ignoreEnd = true;
    }
}
