/*
 * Maps an animation's time fraction to progress along a cubic Bézier curve whose ends are fixed at
 * (0,0) and (1,1). getInterpolation scans 4096 evenly spaced curve parameters for the first one
 * whose x reaches the input, then returns y at that parameter. The index field keeps the last hit,
 * so a rising input resumes the scan from there instead of from zero.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {

    public int index = 0;

    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();

    public BezierInterpolator(float mCubicBezierControlPoint1X,
                              float mCubicBezierControlPoint1Y,
                              float mCubicBezierControlPoint2X,
                              float mCubicBezierControlPoint2Y){
        controlPoint1.x = mCubicBezierControlPoint1X;
        controlPoint1.y = mCubicBezierControlPoint1Y;
        controlPoint2.x = mCubicBezierControlPoint2X;
        controlPoint2.y = mCubicBezierControlPoint2Y;
    }

    public final double bezier(double t, double p0, double p1, double p2, double p3) {
        double one = 1.0 - t;
        double two = t * t;
        double three = one * one;
        // Bernstein form: (1-t)^3·p0 + 3(1-t)^2·t·p1 + 3(1-t)·t^2·p2 + t^3·p3. For example, t=0.5
        // with p0=0 and p3=1 gives 0.375·p1 + 0.375·p2 + 0.125.
        return two * t * p3 + (one * 3.0 * two * p2
                + (three * 3.0 * t * p1 + three * one * p0));
    }

    @Override
    public float getInterpolation(float input) {
        float x = input;
        int i;
        // The input went backwards past the remembered step, so the scan restarts from 0.
        if (index > 0 && bezier(1.0f * index / 4096, 0.0, controlPoint1.x, controlPoint2.x, 1.0) > input) {
            index = 0;
        }
        for (i = index; i < 4096; i++) {
            x = 1.0f * i / 4096;
            double tempx = bezier(x, 0.0, controlPoint1.x, controlPoint2.x, 1.0);
            if (tempx >= input) {
                index = i;
                break;
            }
        }
        // If no step reaches the input, x is the last value tried (4095/4096).
        double y = bezier(x, 0.0, controlPoint1.y, controlPoint2.y, 1.0);
        // Near the end the output snaps to exactly 1 and the scan position resets for the next
        // run.
        if (y > 0.999) {
            y = 1.0;
            index = 0;
        }
        return (float) y;
    }
}
