/*
 * Runs a list of animators together inside an AnimatorSet and adds one silent animator whose
 * duration equals the latest end time among them, so the set's total length is always at least
 * that long.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AnimatorUtils {

    public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> animators) {
        long maxDuration = 0;
        int listSize = animators.size();
        for (int i = 0; i < listSize; i++) {
            Animator animator = animators.get(i);
            // End time is start delay plus duration; for example, delay 100 and duration 300 end
            // at 400, which beats a 350-long animator with no delay.
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator durationAnimator = ValueAnimator.ofInt(new int[]{0, 0});
        durationAnimator.setDuration(maxDuration);
        // The caller's list is changed in place and must allow add, because the padding animator
        // is inserted at index 0.
        animators.add(0, durationAnimator);
        animatorSet.playTogether(animators);
    }
}
