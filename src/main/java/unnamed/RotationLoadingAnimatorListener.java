/*
 * Keeps a rotation loading render's angles and counter in step with its repeating animator. On
 * start the count resets to 0. On each repeat, the end angle becomes the new start angle and both
 * origin angles, and the count advances modulo 5.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.searchbox.video.videoplayer.ui.loading.BdVideoRotationLoadingRender;

public class RotationLoadingAnimatorListener extends AnimatorListenerAdapter {
    public final BdVideoRotationLoadingRender render;

    public RotationLoadingAnimatorListener(BdVideoRotationLoadingRender s) {
        this.render = s;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        float degrees = this.render.endDegrees;
        this.render.originEndDegrees = degrees;
        this.render.originStartDegrees = degrees;
        this.render.startDegrees = degrees;
        // The count runs 0, 1, 2, 3, 4 and then wraps, since 4 + 1 = 5 and 5 % 5 gives 0.
        this.render.rotationCount = (this.render.rotationCount + 1.0F) % 5.0F;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.render.rotationCount = 0.0F;
    }
}
