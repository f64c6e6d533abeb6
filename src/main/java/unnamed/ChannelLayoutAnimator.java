/*
 * Animator update listener that passes each integer animation frame into a channel layout.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.beldetor.viewdemo.view.ChannelNewView;

public class ChannelLayoutAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final ChannelNewView.ChannelLayout layout;

    public ChannelLayoutAnimator(ChannelNewView.ChannelLayout channelLayout) {
        this.layout = channelLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Integer, so only an int-valued animator works here; any
        // other type throws ClassCastException.
        ChannelNewView.ChannelLayout.setAnimatedValue(this.layout, ((Integer) valueAnimator.getAnimatedValue()).intValue());
        // The layout is marked as animating before the layout request, so the coming layout pass
        // sees both the new value and the flag.
        ChannelNewView.ChannelLayout.setAnimating(this.layout, true);
        this.layout.requestLayout();
    }
}
