/*
 * Holds a list of integer keyframes and turns them into a ColorKeyframeAnimation, building a new
 * animation on each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerPairCollection extends BaseKeyframeValue<Integer, Integer> {

    public IntegerPairCollection(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation2<Integer, Integer> createAnimation() {
        return new ColorKeyframeAnimation(this.keyframes);
    }

}
