/*
 * Keyframe animation with no keyframes whose value always comes from the value callback. The
 * callback gets the same constant as start and end value, and the current progress for each
 * progress argument.
 */
package unnamed;

import java.util.Collections;

public class StaticValueKeyframe<K, A> extends KeyframeAnimation2<K, A> {
  public final A constantValue;

  public StaticValueKeyframe(ResultHolder<A> valueCallback, A constantValue) {
    super(Collections.emptyList());
    setValueCallback(valueCallback);
    this.constantValue = constantValue;
  }

  @Override public float getEndProgress() {
    return 1;
  }

  @Override public A getValue() {
    return valueCallback.calculate(0, 0, constantValue, constantValue, progress, progress, progress);
  }

  @Override public A computeValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  /**
   * Listeners fire only when a value callback is set, since getValue calls it directly.
   */
  @Override public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }
}
