/*
 * Keyframe animation over value pairs. Each createSource call builds a new ValuePairAnimator from
 * the stored keyframes.
 */
package unnamed;

import java.util.List;

public class AnimatableValuePair extends KeyframeAnimation<ValuePair, ValuePair> {
    public AnimatableValuePair(List<Keyframe<ValuePair>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimator<ValuePair, ValuePair> createSource() {
        return new ValuePairAnimator(keyframes);
    }
}
