/*
 * Passes only the end of an animation on to its host; start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

public class AnimationEndListener3 implements Animation.AnimationListener {

    public final AnimationHost host;

    public AnimationEndListener3(AnimationHost host) {
        this.host = host;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Calls the host's static handler once for each end callback, passing the stored host.
        AnimationHost.handleAnimationEnd(this.host);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
