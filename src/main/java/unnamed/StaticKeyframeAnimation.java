/*
 * Keyframe animation without keyframes: every value comes from the value callback, given two
 * zeros, two nulls and the current progress three times. End progress is fixed at 1, and listeners
 * fire only when a callback is set.
 */
package unnamed;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {
	public StaticKeyframeAnimation(ValueHolder2<A> valueCallback) {
		super(Collections.<Keyframe2<K>>emptyList());
		setValueCallback(valueCallback);
	}

	@Override
	public void notifyListeners() {
		if (valueCallback != null) {
			super.notifyListeners();
		}
	}

	@Override
	public float getEndProgress() {
		return 1f;
	}

	@Override
	public A getValue() {
		return valueCallback.evaluate(0, 0, null, null, progress, progress, progress);
	}

	@Override
	public A getValue(Keyframe2<K> keyframe, float keyframeProgress) {
		return getValue();
	}
}
