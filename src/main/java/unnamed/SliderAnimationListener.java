/*
 * Drives a slider's thumb position from an animator. On each frame the animated value, which must
 * be a Float, becomes the thumb offset and the slider is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.baidu.searchbox.menu.font.SliderBar;

public class SliderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SliderBar slider;

    public SliderAnimationListener(SliderBar slider) {
        this.slider = slider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = (Float) animation.getAnimatedValue();
        slider.thumb.offset = percent;
        slider.invalidate();
    }

}
