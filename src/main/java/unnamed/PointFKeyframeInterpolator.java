/*
 * Gives the point for a keyframe at a progress fraction. A set value callback may override the
 * result; otherwise start and end are interpolated into one shared point.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeInterpolator extends KeyframeAnimationBase<PointF, PointF> {

    /**
     * Overwritten and returned by each getValue call, so callers must copy it to keep a value.
     */
    public final PointF tempPoint = new PointF();

    public PointFKeyframeInterpolator(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            PointF value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), interpolatedCurrentKeyframeProgress);
            if (value != null) return value;
        }

        // For y: start 10, end 30, progress 0.25 gives 10 + 20 × 0.25 = 15.
        tempPoint.set(
                Strings.interpolate(keyframe.endValue.x, keyframe.startValue.x, keyframeProgress, keyframe.startValue.x),
                (keyframe.endValue.y - keyframe.startValue.y) * keyframeProgress + keyframe.startValue.y
        );
        return tempPoint;
    }
}
