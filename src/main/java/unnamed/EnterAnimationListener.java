/*
 * Sets the card's task progress to params.transform.progress only when the animation ends. The
 * transform is read at that moment, not at construction, so any change made to params.transform
 * before then is the one applied.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import overview.views.OverviewCard;

/**
 * Stores the card's target progress once its enter animation ends.
 */
public class EnterAnimationListener extends AnimatorListenerAdapter {
    public final OverviewCard card;
    public final EnterParams params;

    public EnterAnimationListener(OverviewCard card, EnterParams params) {
        this.card = card;
        this.params = params;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        card.setTaskProgress(params.transform.progress);
    }
}
