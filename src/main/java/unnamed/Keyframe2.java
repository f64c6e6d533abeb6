/*
 * Keyframe with a start and end value over a frame range, converting that range lazily to progress
 * fractions of the whole composition. Both progress getters cache their results in fields that
 * start at Float.MIN_VALUE, which marks them as not yet computed. A keyframe without a composition
 * is static and covers progress 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import com.airbnb.lottie.LottieComposition;

public class Keyframe2<T> {
    public final LottieComposition composition;
    public final T endValue;
    public Float endFrame;
    public final float startFrame;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startControlPoint = null;
    public PointF endControlPoint = null;
    public final T startValue;
    public final Interpolator interpolator;

    public Keyframe2(LottieComposition lottieComposition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same start and end value, no interpolator so isHold is true, and the
     * widest frame range.
     */
    public Keyframe2(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // Example: a composition starting at frame 0 and lasting 100 frames, with a keyframe from
        // 20 to 50, gives a start of 20/100 = 0.2. The end is 0.2 + 30/100 = 0.5. A null end frame
        // makes the keyframe run to progress 1.
        if (this.endProgress == Float.MIN_VALUE) {
            float f = 1.0f;
            if (this.endFrame != null) {
                f = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
            this.endProgress = f;
        }
        return this.endProgress;
    }

    public float getStartProgress() {
        LottieComposition lottieComposition = this.composition;
        if (lottieComposition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - lottieComposition.getStartFrame()) / lottieComposition.getDurationFrames();
        }
        return this.startProgress;
    }

    public boolean isHold() {
        return this.interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
