/*
 * Keyframe list of floats whose animation is a FloatAnimation over its keyframes; the no-argument
 * constructor passes 0f to the base class.
 */
package unnamed;

import java.util.List;

public class FloatKeyframes extends KeyframeValueList<Float, Float> {

  public FloatKeyframes() {
    super(0f);
  }

  public FloatKeyframes(List<Keyframe2<Float>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation2<Float, Float> createAnimatable() {
    return new FloatAnimation(keyframes);
  }
}
