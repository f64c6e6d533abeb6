/*
 * Curve that returns the same stored values for every t: each value is read straight from the
 * array, all derivatives are zero, and the coefficients hold only the constant.
 */
package unnamed;

public class ArrayCurve extends Curve
{
    public double[] values;

    public double constant;

    public ArrayCurve(double constant, double[] values)
    {
        this.constant = constant;
        this.values = values;
    }

    @Override
    public double getValue(double t, int curve)
    {
        // Ignores t; curve indexes values directly and must be below values.length.
        return values[curve];
    }

    @Override
    public void getDerivativeValues(double t, double[] v)
    {
        // Clears only the first values.length slots of v, which must be at least that long.
        for (int c = 0; c < values.length; c++)
        {
            v[c] = 0;
        }
    }

    @Override
    public double getDerivative(double t, int curve)
    {
        return 0;
    }

    @Override
    public void copyValues(double t, double[] v)
    { System.arraycopy(values, 0, v, 0, values.length); }

    @Override
    public void copyFloatValues(double t, float[] v) {
        for (int c = 0; c < values.length; c++) {
            v[c] = (float) values[c];
        }
    }

    @Override
    public double[] getCoefficients()
    {
        return new double[]{constant};
    }
}
