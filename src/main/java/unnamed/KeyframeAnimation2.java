/*
 * Drives a value through a list of keyframes by a progress number. setProgress clamps the progress
 * to the span the keyframes cover, finds the keyframe that holds it and notifies listeners.
 * getValue then asks the subclass's computeValue for the value at that keyframe's interpolated
 * progress and caches the result. The current keyframe, the start and end bounds and the last
 * value live in fields, with -1 marking a bound or progress not yet computed. getCurrentKeyframe
 * reads the last list element, so it needs a non-empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation2<K, A> {
    public final List<ContentListenerSpi> listeners;
    public final List<? extends Keyframe<K>> keyframes;
    /**
     * When set, getValue skips its cache and recomputes on every call.
     */
    public ResultHolder<A> valueCallback;
    /**
     * When true, linear progress inside a keyframe is always 0, so each keyframe yields its start
     * value.
     */
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    /**
     * The sentinel -1 never equals a real interpolated progress, so the first getValue always
     * computes.
     */
    public float cachedInterpolatedProgress = -1.0f;
    public A cachedValue = null;
    /**
     * Keyframe used for the cached value. It is kept apart from currentKeyframe so the cache can
     * tell when the keyframe has changed.
     */
    public Keyframe<K> cachedKeyframe;
    public Keyframe<K> currentKeyframe;
    public float cachedStartDelayProgress = -1.0f;
    public float cachedEndProgress = -1.0f;

    public abstract A computeValue(Keyframe<K> keyframe, float keyframeProgress);

    /**
     * Returns the cached keyframe while progress stays inside its [start, end) range. Otherwise it
     * searches and caches the match.
     */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> keyframe = null;
        if (this.currentKeyframe != null) {
            Keyframe<K> currentKeyframe = this.currentKeyframe;
            if (this.progress >= currentKeyframe.getStartProgress() && this.progress < currentKeyframe.getEndProgress()) {
                keyframe = this.currentKeyframe;
            }
        }
        if (keyframe != null) {
            return keyframe;
        }
        // Searches backwards for the keyframe containing the current progress.
        Keyframe<K> candidate = this.keyframes.get(this.keyframes.size() - 1);
        if (this.progress < candidate.getStartProgress()) {
            for (int index = this.keyframes.size() - 1; index >= 0; index--) {
                candidate = this.keyframes.get(index);
                if (this.progress >= candidate.getStartProgress() && this.progress < candidate.getEndProgress()) {
                    // If no keyframe contains the progress, the loop runs down to index 0 and the
                    // first keyframe is used.
                    break;
                }
            }
        }
        this.currentKeyframe = candidate;
        return candidate;
    }

    public KeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
        // Capacity 1 suits the usual single listener. The list still grows if more are added.
        this.listeners = new ArrayList(1);
        this.keyframes = keyframes;
    }

    /**
     * An empty keyframe list ignores the call. Otherwise progress is clamped, e.g. keyframes
     * covering 0.2 to 0.8 turn setProgress(0.9) into 0.8 and setProgress(0.1) into 0.2.
     */
    public void setProgress(float progress) {
        if (!this.keyframes.isEmpty()) {
            // The keyframe is fetched before progress changes, so it can be compared with the one
            // after.
            Keyframe<K> prevKeyframe = getCurrentKeyframe();
            if (progress < getStartDelayProgress()) {
                progress = getStartDelayProgress();
            } else if (progress > getEndProgress()) {
                progress = getEndProgress();
            }
            if (progress != this.progress) {
                this.progress = progress;
                Keyframe<K> newKeyframe = getCurrentKeyframe();
                // Listeners fire when the keyframe changes or the new one is animated. A move
                // inside a static keyframe leaves the value unchanged, so no notice is sent.
                if (prevKeyframe != newKeyframe || !newKeyframe.isStatic()) {
                    notifyListeners();
                }
            }
        }
    }

    /**
     * Replaces the callback. Any non-null callback turns off the getValue cache.
     */
    public void setValueCallback(ResultHolder<A> newCallback) {
        ResultHolder<A> valueCallback = this.valueCallback;
        this.valueCallback = newCallback;
    }

    /**
     * The end bound is the last keyframe's end, or 1 for an empty list. It is computed once and
     * kept, since nothing shown resets the cached field.
     */
    public float getEndProgress() {
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframes.isEmpty() ? 1.0f : this.keyframes.get(this.keyframes.size() - 1).getEndProgress();
        }
        return this.cachedEndProgress;
    }

    /**
     * A static keyframe gives 0. Otherwise the keyframe's interpolator eases the linear progress,
     * e.g. linear 0.5 may become 0.8 under an ease-out curve.
     */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public float getLinearCurrentKeyframeProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        // Example: keyframe from 0.2 to 0.6 with progress 0.3 gives (0.3 - 0.2) / 0.4 = 0.25.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * The start bound is the first keyframe's start, or 0 for an empty list. It is cached like the
     * end bound.
     */
    public final float getStartDelayProgress() {
        if (this.cachedStartDelayProgress == -1.0f) {
            this.cachedStartDelayProgress = this.keyframes.isEmpty() ? 0.0f : this.keyframes.get(0).getStartProgress();
        }
        return this.cachedStartDelayProgress;
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float interpolatedProgress = getInterpolatedCurrentKeyframeProgress();
        // The cached value is reused only with no callback, the same keyframe and an exactly equal
        // interpolated progress.
        if (this.valueCallback == null && keyframe == this.cachedKeyframe && this.cachedInterpolatedProgress == interpolatedProgress) {
            return this.cachedValue;
        }
        this.cachedKeyframe = keyframe;
        this.cachedInterpolatedProgress = interpolatedProgress;
        A value = computeValue(keyframe, interpolatedProgress);
        this.cachedValue = value;
        return value;
    }

    /**
     * Indexed loop, so listeners run in the order they were added.
     */
    public void notifyListeners() {
        for (int index = 0; index < this.listeners.size(); index++) {
            this.listeners.get(index).onValueChanged();
        }
    }
}
