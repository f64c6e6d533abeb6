/*
 * Clears the helper's runningAnimator field when that same animator ends. The identity check
 * leaves the field alone if a newer animator has already replaced it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画清除监听
 */
public class AnimatorClearListener extends AnimatorListenerAdapter {

    public final StateListAnimatorHelper owner;

    public AnimatorClearListener(StateListAnimatorHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.runningAnimator == animation) {
            owner.runningAnimator = null;
        }
    }
}
