/*
 * Integer keyframe animation whose createSource builds an IntegerKeyframeSource over the same
 * keyframes list.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeSet extends KeyframeAnimation<Integer, Integer> {
  public IntegerKeyframeSet(List<Keyframe<Integer>> list) {
    super(list);
  }
  
  @Override
  public KeyframeAnimation2<Integer, Integer> createSource()
  {
    return new IntegerKeyframeSource(this.keyframes);
  }
}
