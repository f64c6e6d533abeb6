/*
 * Holds a start, a control and an end point. The no-arg constructor makes new zeroed points; the
 * other constructor stores the given instances without copying them.
 */
package unnamed;

import android.graphics.PointF;

public class PointTriple {
    public final PointF startPoint;
    public final PointF controlPoint;
    public final PointF endPoint;

    public PointTriple() {
        startPoint = new PointF();
        controlPoint = new PointF();
        endPoint = new PointF();
    }

    public PointTriple(PointF sP, PointF cP, PointF eP) {
        startPoint = sP;
        controlPoint = cP;
        endPoint = eP;
    }
}
