/*
 * A keyframe list of ShapeData whose createAnimatable builds a ShapeKeyframeAnimation that
 * produces Path values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends KeyframeValueList<ShapeData, Path> {
  public PathKeyframeAnimator(List<Keyframe2<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation2<ShapeData, Path> createAnimatable() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
