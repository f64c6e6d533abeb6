/*
 * Per-frame listener that passes each tick's animated fraction from the ValueAnimator, together
 * with the layout it was built with, to DPMusicLayout's static a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.dp.core.view.DPMusicLayout;

public class MusicLayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DPMusicLayout layout;

    public MusicLayoutAnimatorListener(DPMusicLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DPMusicLayout.a(layout, animation.getAnimatedFraction());
    }
}
