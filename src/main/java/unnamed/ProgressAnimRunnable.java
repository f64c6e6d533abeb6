/*
 * Fades the scrollbar helper's animator from its current value to 0 over 500 ms and sets the
 * helper's state to 3.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ProgressAnimRunnable implements Runnable {
    public final ScrollbarHelper helper;

    public ProgressAnimRunnable(ScrollbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // In state 1 the animator is cancelled first, in state 2 the fade starts directly, and any
        // other state returns without a change.
        int state = this.helper.animState;
        if (state == 1) {
            this.helper.animator.cancel();
        } else if (state != 2) {
            return;
        }
        this.helper.animState = 3;
        ValueAnimator valueAnimator = this.helper.animator;
        // Starting the fade from the current animated value keeps the fade continuous with what is
        // already on screen.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0F);
        this.helper.animator.setDuration(500L);
        this.helper.animator.start();
    }
}
