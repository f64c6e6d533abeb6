/*
 * Animator listener that, when an animation ends, calls the static
 * HideBottomViewOnScrollBehavior.a with the held behavior and null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public class HideBehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;
    
    public HideBehaviorAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }
    
    @Override
    public void onAnimationEnd(Animator animator) {
        HideBottomViewOnScrollBehavior.a(this.behavior, null);
    }
}
