/*
 * Maps a time between startValue and endValue to a point on a quarter-ellipse, or on a straight
 * segment, joining two points, and also gives the velocity there. The constructor picks the mode.
 * For arcs it fills this instance's angle table from the shared arcLengths samples. setProgress
 * must then be called for each time before getX, getY or the tangent getters, because those read
 * the cached sinAngle and cosAngle. getLinearX and getLinearY instead compute the straight-segment
 * point directly from a time.
 */
package unnamed;

import java.util.Arrays;

/* Quarter-ellipse arc between two points.
 * At construction time it builds a table that maps normalized arc length to angle,
 * so that progress along the arc moves at a constant speed.
 * When the arc degenerates (type 3 or a near-zero extent) the path is a straight line.
 */

public class ArcInterpolator {

    /**
     * For arcs, 101 entries that map normalized arc length i/100 to a normalized angle, where 0 to
     * 1 means 0 to 90 degrees.
     */
    public double[] lookupTable;
    /**
     * Static, so every instance shares it and each arc constructor rewrites it. It holds the
     * cumulative length at 91 one-degree samples, normalized to 0..1.
     */
    public static double[] arcLengths = new double[91];
    public double scaleX, scaleY, arcLength, lengthScale;
    public double startX, endX, startY, endY;
    public double sinAngle;
    public double cosAngle;
    public boolean reversed;
    public double originX;
    public double originY;
    public double startValue;
    public double endValue;
    public double invRange;
    public boolean isLinear = false;

    public ArcInterpolator(int type, double startTime, double endTime,
            double x1, double y1, double x2, double y2) {
        reversed = (type == 1);
        startValue = startTime;
        endValue = endTime;
        // Equal start and end times make invRange infinite, since double division does not throw.
        invRange = 1 / (endValue - startValue);
        if (3 == type) {
            isLinear = true;
        }
        double dx = x2 - x1;
        double dy = y2 - y1;
        if (isLinear || (Math.abs(dx) < 0.001) || (Math.abs(dy) < 0.001)) {
            isLinear = true;
            startX = x1;
            endX = x2;
            startY = y1;
            endY = y2;
            arcLength = Math.hypot(dy, dx);
            lengthScale = arcLength * invRange;
            double range = endValue - startValue;
            // In linear mode originX and originY hold the change per time unit, dx/range and
            // dy/range, not a position.
            originX = dx / range;
            originY = dy / range;
            return;
        }
        lookupTable = new double[101];

        // With origin (x1, y2) and scaleY = y1 - y2, getX = originX + scaleX*sin and getY =
        // originY + scaleY*cos give (x1, y1) at angle 0 and (x2, y2) at 90 degrees. Reversed arcs
        // give (x2, y2) at angle 0, but setProgress runs their angle backwards, so they still go
        // from the first point to the second, along the other quarter-ellipse.
        scaleX = dx * (reversed ? -1 : 1);
        scaleY = dy * (reversed ? 1 : -1);
        originX = reversed ? x2 : x1;
        originY = reversed ? y1 : y2;
        double reverseStartY = y1 - y2;
        double prevX = 0;
        double prevY = 0;
        double sum = 0;
        // Approximates arc length by summing the chords between consecutive samples; index 0 is
        // never written and stays 0 after normalizing.
        for (int i = 0; i < arcLengths.length; i++) {
            double angle = Math.toRadians(i * 90.0 / (arcLengths.length - 1));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            double x = sin * dx;
            double y = cos * reverseStartY;
            if (i > 0) {
                sum += Math.hypot(x - prevX, y - prevY);
                arcLengths[i] =  sum;
            }
            prevX = x;
            prevY = y;
        }
        arcLength = sum;
        for (int i = 0; i < arcLengths.length; i++) {
            arcLengths[i] /= sum;
        }

        // given arc length calculate angle
        for (int i = 0; i < lookupTable.length; i++) {
            double len = (double) i / (lookupTable.length - 1);
            int index = Arrays.binarySearch(arcLengths, len);

            if (index >= 0) {
                lookupTable[i] = index / (arcLengths.length - 1);
            } else if (index == -1) {
                lookupTable[i] = 0;
            } else { // interpolate
                // binarySearch returns -(insertion point)-1, so p is the sample just below len.
                // For example, len 0.5 between sample 44 (0.49) and sample 45 (0.51) gives v =
                // 44.5 and an entry of 44.5/90 ≈ 0.494.
                int p = -index - 2;
                double v = p + (len - arcLengths[p]) / (arcLengths[p + 1] - arcLengths[p]);
                lookupTable[i] = v / (arcLengths.length - 1);
            }
        }
        lengthScale = arcLength * invRange;
    }

    public void setProgress(double time) {
        // Reversed arcs measure the fraction from the end time, so their angle falls from 90 to 0
        // degrees as time rises.
        double intervalFraction = (reversed) ? endValue - time : time - startValue;
        double x = intervalFraction * invRange;
        double v;
        // Clamping means the else branch only sees x strictly below 1, so index + 1 stays within
        // the 101-entry table.
        if (x <= 0) {
            v = 0;
        } else if (x >= 1) {
            v = 1;
        } else {
            double position = x * (lookupTable.length - 1);
            int index = (int) position;
            v = lookupTable[index] + (position - index)
                    * (lookupTable[index + 1] - lookupTable[index]);
        }
        double angle = v * (Math.PI / 2);

        sinAngle = Math.sin(angle);
        cosAngle = Math.cos(angle);
    }

    public double getX() {
        return originX + scaleX * sinAngle;
    }

    public double getY() {
        return originY + scaleY * cosAngle;
    }

    public double getTangentX() {
        // (scaleX cos, -scaleY sin) is the derivative of the point with respect to angle.
        // Normalizing it and multiplying by lengthScale gives arc length per time unit. The sign
        // is flipped for reversed arcs, whose angle runs backwards.
        double cAngle = cosAngle * scaleX;
        double sAngle = -sinAngle * scaleY;
        double scale = lengthScale / Math.hypot(cAngle, sAngle);
        return (reversed ? -cAngle : cAngle) * scale;
    }

    public double getTangentY() {
        double cAngle = cosAngle * scaleX;
        double sAngle = -sinAngle * scaleY;
        double scale = lengthScale / Math.hypot(cAngle, sAngle);
        return (reversed ? -sAngle : sAngle) * scale;
    }

    public double getLinearX(double time) {
        // Not clamped, so times outside the range extrapolate along the line.
        double intervalFraction = (time - startValue) * invRange;
        return (endX - startX) * intervalFraction + startX;
    }

    public double getLinearY(double time) {
        double intervalFraction = (time - startValue) * invRange;
        return (endY - startY) * intervalFraction + startY;
    }
}
