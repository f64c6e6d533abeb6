/*
 * Animates a point along each keyframe's Path: getValue maps keyframe progress to a distance along
 * the path and returns the point there. A keyframe with no path gives its start value, and a
 * non-null value from valueCallback takes precedence.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation {

    public final PointF tempPoint = new PointF();
    public final float[] tempPosition = new float[2];
    public PathMeasure pathMeasure;
    public PathKeyframe lastKeyframe;

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.evaluate(pathKeyframe.startFrame, pathKeyframe.endFrame.floatValue(), pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }

        // The PathMeasure is rebuilt only when the keyframe changes, so repeated frames on one
        // keyframe reuse the measured path.
        if (lastKeyframe != pathKeyframe) {
            pathMeasure = new PathMeasure(path, false);
            lastKeyframe = pathKeyframe;
        }

        // Example: a path of length 200 at progress 0.25 gives the point 50 units along. The same
        // tempPoint is overwritten and returned on each call, so a caller that keeps it must copy
        // it.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, tempPosition, null);
        tempPoint.set(tempPosition[0], tempPosition[1]);
        return tempPoint;
    }
}
