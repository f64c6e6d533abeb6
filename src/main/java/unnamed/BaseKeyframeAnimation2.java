/*
 * Drives a keyframed value from a progress position. setProgress clamps the position into the span
 * the keyframe list covers, and it notifies registered listeners only when the stored value
 * actually changes. getValue finds the keyframe that contains the progress and turns progress into
 * a fraction within that keyframe. It eases that fraction through the keyframe's interpolator and
 * hands it to the subclass's interpolateValue. The current keyframe is cached between calls and is
 * only searched for again once progress leaves it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的动画
 */
public abstract class BaseKeyframeAnimation2<K, A> {
    /**
     * The search in getCurrentKeyframe assumes the keyframes are ordered by progress and that
     * there is at least one, since it reads the last element without a size check.
     */
    public final List<? extends Keyframe2<K>> keyframes;
    public final List<KeyPathElement> listeners = new ArrayList<>();
    public boolean isDiscrete = false;
    public float progress = 0.0F;
    public Keyframe2<K> currentKeyframe;
    public ValueHolder2<A> valueCallback;

    public BaseKeyframeAnimation2(List<? extends Keyframe2<K>> kfs) {
        this.keyframes = kfs;
    }

    public abstract A interpolateValue(Keyframe2<K> keyframe, float f);

    /**
     * Example: keyframes spanning 0.2 to 0.8 turn setProgress(0.9) into a stored 0.8; setting the
     * same value again fires no listeners.
     */
    public void setProgress(float progress) {
        if (progress < this.getStartProgress()) {
            progress = this.getStartProgress();
        } else if (progress > this.getEndProgress()) {
            progress = this.getEndProgress();
        }

        if (progress != this.progress) {
            this.progress = progress;
            this.notifyListeners();
        }

    }

    public void setValueCallback(ValueHolder2<A> valueCallback) {
        ValueHolder2<A> oldCallback = this.valueCallback;
        this.valueCallback = valueCallback;
    }

    public final float getStartProgress() {
        // Start of the first keyframe, or 0 with no keyframes; getEndProgress defaults to 1, so an
        // empty list spans 0 to 1.
        float f = this.keyframes.isEmpty() ? 0.0F : this.keyframes.get(0).getStartProgress();
        return f;
    }

    public float getEndProgress() {
        float f = this.keyframes.isEmpty() ? 1.0F : this.keyframes.get(this.keyframes.size() - 1).getEndProgress();
        return f;
    }

    public float getInterpolatedProgress() {
        if (this.isDiscrete) {
            return 0.0F;
        } else {
            Keyframe2<K> n = this.getCurrentKeyframe();
            if (n.isHold()) {
                return 0.0F;
            } else {
                // Example: a keyframe from 0.2 to 0.6 with progress 0.3 gives (0.3 - 0.2) / 0.4 =
                // 0.25.
                return (this.progress - n.getStartProgress()) / (n.getEndProgress() - n.getStartProgress());
            }
        }
    }

    public A getValue() {
        Keyframe2<K> keyframe = this.getCurrentKeyframe();
        Keyframe2<K> keyframe2 = this.getCurrentKeyframe();
        // Hold keyframes skip the interpolator and pass fraction 0, as do discrete animations
        // through getInterpolatedProgress.
        float p = keyframe2.isHold() ? 0.0F : keyframe2.interpolator.getInterpolation(this.getInterpolatedProgress());
        A value = this.interpolateValue(keyframe, p);
        return  value;
    }

    public final Keyframe2<K> getCurrentKeyframe() {
        Keyframe2<K> current = this.currentKeyframe;
        // End progress is exclusive, so progress exactly at a keyframe's end falls through to a
        // new search.
        if (current != null && this.progress >= current.getStartProgress() && this.progress < current.getEndProgress()) {
            return this.currentKeyframe;
        } else {
            // Starts from the last keyframe, which is kept when progress is at or past its start,
            // including the clamped end value; otherwise the backward scan stops at the containing
            // keyframe, or ends on the first keyframe if none contains it.
            current = this.keyframes.get(this.keyframes.size() - 1);
            if (this.progress < current.getStartProgress()) {
                for(int i = this.keyframes.size() - 1; i >= 0; --i) {
                    current = this.keyframes.get(i);
                    if (this.progress >= current.getStartProgress() && this.progress < current.getEndProgress()) {
                        break;
                    }
                }
            }

            this.currentKeyframe = current;
            return current;
        }
    }

    public void notifyListeners() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            KeyPathElement keyPathElement = this.listeners.get(i);
            keyPathElement.onValueChanged();
        }

    }
}
