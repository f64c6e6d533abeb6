/*
 * A Lottie keyframe of PointF that also precomputes a Path from the start value to the end value,
 * bent by the keyframe's control points. The path stays null when the end value is null or the
 * start point equals the end point. For example, start (10,20) and end (10,20) produce no path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

/**
 * 带path的Keyframe
 */
public class PathKeyframe extends Keyframe2<PointF> {
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe2<PointF> keyFrame) {
        super(composition, keyFrame.startValue, keyFrame.endValue, keyFrame.interpolator,
                keyFrame.startFrame, keyFrame.endFrame);
        final boolean pointEqual = endValue != null && startValue != null && startValue
                .equals(endValue.x, endValue.y);
        if (endValue != null && !pointEqual) {
            path = Utils
                    .createPath(startValue, endValue,
                            keyFrame.startControlPoint, keyFrame.endControlPoint);
        }
    }
}
