/*
 * Interpolates integer values between a keyframe's start and end values, letting an optional value
 * callback supply the result first.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        int startValue;
        if ((keyframe.startValue != null) && (keyframe.endValue != null) ) {
            if (valueCallback != null) {
                Integer value = (Integer) valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, keyframeProgress, getInterpolatedProgress(), progress);
                // A null from the callback falls through to the default interpolation instead of
                // being returned.
                if (value != null) {
                    return value;
                }
            }

            startValue = (int) keyframe.startValue;
            // Linear interpolation truncated toward zero: start 10, end 20 and progress 0.25 give
            // 10 + 2.5 = 12.5, which is cast to 12.
            return (int)(startValue + keyframeProgress * ( (int)keyframe.endValue - startValue) );
        }

        // Reached when either end value is null, since there is nothing to interpolate between.
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
