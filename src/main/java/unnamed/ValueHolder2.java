/*
 * Supplies an animation value. evaluate loads the keyframe parameters into the reused
 * keyframeCache and passes it to getValue, which returns the fixed value unless a subclass
 * overrides it.
 */
package unnamed;

public class ValueHolder2<T> {
    public T value;
    /**
     * One instance is reused on every evaluate call, so its contents change with each frame.
     */
    public final ChainBuilder<T> keyframeCache = new ChainBuilder<>();

    public ValueHolder2() {
        value = null;
    }

    public ValueHolder2(T value) {
        this.value = value;
    }

    /**
     * Override this for custom value callbacks.
     */
    public T getValue(ChainBuilder<T> keyframeCache) {
        return value;
    }

    /**
     * Final, so subclasses can change the result only by overriding getValue.
     */
    public final T evaluate(float startValue,
                     float endValue,
                     T startValueObject,
                     T endValueObject,
                     float linearKeyframeProgress,
                     float interpolatedKeyframeProgress,
                     float overallProgress) {
        keyframeCache.setParams(startValue, endValue, startValueObject, endValueObject, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
        return getValue(keyframeCache);
    }
}
