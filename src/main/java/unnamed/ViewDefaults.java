/*
 * Abstract holder of one mutable static int, defaultValue, which starts at zero.
 */
package unnamed;

public abstract class ViewDefaults {
    public static int defaultValue;
}
