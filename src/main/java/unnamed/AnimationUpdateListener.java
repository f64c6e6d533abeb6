/*
 * Keeps an animated root layer in step with its animator: on each animation frame, the animator's
 * current progress is copied into the host's root layer.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Context2 host;

    public AnimationUpdateListener(Context2 context2) {
        this.host = context2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A host whose root layer is not yet set is skipped, so frames may arrive before the layer
        // exists.
        if(this.host.rootLayer != null) {
            this.host.rootLayer.setProgress(this.host.animator.getAnimatedProgress());
        }

    }
}
