/*
 * Interpolates a point on a cubic Bezier curve for property animations. The animator's fraction is
 * the curve parameter, the animated start and end values are the endpoints, and the two stored
 * control points shape the path between them.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    public PointF control1;
    public PointF control2;

    /**
     * Reused by every evaluation, so each call overwrites and returns this same instance; a caller
     * that keeps a point must copy it.
     */
    public PointF result = new PointF();

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    public PointF evaluateBezier(float t, PointF start, PointF end) {
        float tt = t * t;
        float ttt = tt * t;

        float ot = 1 - t;
        float ott = ot * ot;
        float ottt = ott * ot;

        // Cubic Bernstein weights: t = 0 yields start, t = 1 yields end, and t = 0.5 weights
        // start, control1, control2 and end by 1/8, 3/8, 3/8 and 1/8.
        result.x = ottt * start.x + 3 * ott * t * control1.x + 3 * ot * tt * control2.x + ttt * end.x;
        result.y = ottt * start.y + 3 * ott * t * control1.y + 3 * ot * tt * control2.y + ttt * end.y;
        return result;
    }

    /**
     * Throws ClassCastException unless both animated values are PointF.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateBezier(fraction, (PointF) startValue, (PointF) endValue);
    }
}
