/*
 * Each frame passes the animated value to the card's setTaskProgress only when it is a Float; an
 * animator built from ints gives Integer values, which are ignored.
 */
package unnamed;

import android.animation.ValueAnimator;

import overview.views.OverviewCard;

/**
 * Follows a card's progress animation.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverviewCard card;

    public ProgressUpdateListener(OverviewCard card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedValue() instanceof Float) {
            card.setTaskProgress((Float) animation.getAnimatedValue());
        }
    }
}
