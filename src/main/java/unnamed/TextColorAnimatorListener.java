/*
 * Animator listener that applies each animated integer as a text view's text colour.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextColorAnimatorListener(TextView textView) {
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast runs before the null check; a null view then makes the update a no-op.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        TextView textView = this.textView;
        if (textView == null) {
            return;
        }
        textView.setTextColor(intValue);
    }
}
