/*
 * Handles the end of the owner's show/hide animation. A canceled run only clears its flag. A run
 * that ends at value 0 resets the owner to state 0. Any other end value sets animationState to 2
 * and redraws the recycler view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener2 extends AnimatorListenerAdapter {
    /**
     * Set in onAnimationCancel because Android then still calls onAnimationEnd, which must be
     * skipped once.
     */
    public boolean canceled = false;
    public final ScrollbarController owner;

    public AnimationEndListener2(ScrollbarController controller) {
        this.owner = controller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.canceled) {
            this.canceled = false;
        } else if(((Float)this.owner.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            this.owner.animationState = 0;
            this.owner.setState(0);
        } else {
            this.owner.animationState = 2;
            this.owner.recyclerView.invalidate();
        }

    }
}
