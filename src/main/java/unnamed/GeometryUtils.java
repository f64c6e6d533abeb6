/*
 * Static float geometry helpers: distance, farthest-corner distance, tolerant comparison,
 * interpolation and a four-way maximum. Distances are computed in double precision and narrowed to
 * float.
 */
package unnamed;

/**
 * Collection of geometry-related static utility methods.
 */
public final class GeometryUtils {
    /**
     * Euclidean distance.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids intermediate overflow, so huge coordinate differences still give a
        // finite result where squaring would not.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Returns the distance from the point to the farthest corner of the given rectangle.
     */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        // For the point (0,0) and the rectangle 1,1,4,5, the corner distances are about 1.41,
        // 4.12, 6.40 and 5.10, so the result is about 6.40.
        return maxOf(
                distance(x, y, left, top),
                distance(x, y, right, top),
                distance(x, y, right, bottom),
                distance(x, y, left, bottom));
    }

    /**
     * Returns whether the left hand side value is greater than or equal to the right hand side,
     * within margin of error, {@code delta}.
     */
    public static boolean isAtLeast(float lhs, float rhs, float delta) {
        // isAtLeast(0.95, 1, 0.1) is true because 1.05 >= 1, while isAtLeast(0.85, 1, 0.1) is
        // false.
        return lhs + delta >= rhs;
    }

    /**
     * Basic 1 dimensional linear interpolation, moves a fraction of the way between {@code start}
     * and {@code end} according to {@code fraction}.
     *
     * @param start The lower value, used when {@code fraction} is {@code 0}.
     * @param end The upper value, used when {@code fraction} is {@code 1}.
     * @param fraction Should be between {@code 0} and {@code 1} inclusive.
     */
    public static float lerp(float start, float end, float fraction) {
        // lerp(10, 20, 0.25) gives 0.75*10 + 0.25*20 = 12.5. Fractions outside 0 to 1 extrapolate
        // past the ends.
        return (1f - fraction) * start + fraction * end;
    }

    /**
     * Returns the largest of the four values.
     *
     * @see Math#max(float, float)
     */
    public static float maxOf(float a, float b, float c, float d) {
        // Strict comparisons send ties to later arguments, so maxOf(3, 3, 1, 1) returns b. The
        // returned value is the same either way.
        if (a > b && a > c && a > d) {
            return a;
        } else if (b > c && b > d) {
            return b;
        } else if (c > d) {
            return c;
        } else {
            return d;
        }
    }
}
