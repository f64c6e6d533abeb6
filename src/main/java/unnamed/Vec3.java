package unnamed;

/**
 * A vector with three double components.
 */

public class Vec3
{
    public double x, y, z;

    /**
     * Compute the dot product of two vectors.
     */

    public static double dot(Vec3 v1, Vec3 v2)
    {
        return (v1.x*v2.x + v1.y*v2.y + v1.z*v2.z);
    }

    /**
     * Compute the cross product of two vectors.
     */

    public static void cross(Vec3 v1, Vec3 v2, Vec3 result)
    {
        // All three components are computed before set(), so result may be the same object as v1
        // or v2.
        result.set(v1.y*v2.z-v1.z*v2.y, v1.z*v2.x-v1.x*v2.z, v1.x*v2.y-v1.y*v2.x);
    }

    /**
     * Add two vectors together.
     */

    public static void add(Vec3 v1, Vec3 v2, Vec3 result)
    {
        result.set(v1.x+v2.x, v1.y+v2.y, v1.z+v2.z);
    }

    /**
     * Subtract one vector from another.
     */

    public static void subtract(Vec3 v1, Vec3 v2, Vec3 result)
    {
        result.set(v1.x-v2.x, v1.y-v2.y, v1.z-v2.z);
    }

    /**
     * Find the index of the axis which has the largest absolute value in a vector.
     */

    public static int largestAxis(Vec3 v)
    {
        // Ties go to the later axis. Equal x and y gives y or z, and the zero vector gives 2.
        double ax = Math.abs(v.x);
        double ay = Math.abs(v.y);
        double az = Math.abs(v.z);
        if (ax > ay)
            return (ax > az ? 0 : 2);
        return (ay > az ? 1 : 2);
    }

    /**
     * Compute a vector which is orthogonal to another vector.
     */

    public static void makeOrthogonal(Vec3 v1, Vec3 result)
    {
        // Cross v1 with the unit axis that precedes its largest axis, then normalize.
        int axis = largestAxis(v1)-1;
        // Axis 0 wraps to 2, so the chosen axis is never the largest one. For non-zero input the
        // cross product then cannot vanish.
        if (axis < 0)
            axis = 2;
        // result is zeroed here, so it must not be v1. Example: v1 = (0,0,5) picks axis 1 and
        // crosses with (0,1,0) to give (-5,0,0), normalized to (-1,0,0). A zero v1 gives zero.
        result.setZero();
        result.setComponent(axis, 1.0);
        cross(v1, result, result);
        result.normalize();
    }

    /**
     * Multiply a vector by a scalar.
     */

    public void scale(double s)
    {
        x *= s;
        y *= s;
        z *= s;
    }

    /**
     * Compute the length of a vector.
     */

    public double length()
    {
        return Math.sqrt(x*x+y*y+z*z);
    }

    /**
     * Normalize a vector.
     */

    public void normalize()
    {
        double length = length();
        // A zero vector is left unchanged instead of being divided by zero.
        if (length != 0)
            scale(1.0/length);
    }

    /**
     * Set the three components of the vector.
     */

    public void set(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Set one component of the vector.
     */

    public void setComponent(int i, double val)
    {
        // Any index other than 0 or 1 sets z.
        if (i == 0)
            x = val;
        else if (i == 1)
            y = val;
        else
            z = val;
    }

    /**
     * Set all components to 0.
     */

    public void setZero()
    {
        x = 0;
        y = 0;
        z = 0;
    }

    /**
     * Copy the value of another vector into this one.
     */

    public void copyFrom(Vec3 v)
    {
        x = v.x;
        y = v.y;
        z = v.z;
    }
    
    /**
     * Get a human readable string representing this vector.
     */

    @Override
    public String toString()
    {
        return "{ "+Double.toString(x)+", "+Double.toString(y)+", "+Double.toString(z)+" }";
    }
}
