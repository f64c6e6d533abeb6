/*
 * Groups x and y key configs with their x and y tangent keyframes; all four are set once in the
 * constructor.
 */
package unnamed;

public class ShapeKeys {
    public final Config xKeys;
    public final Config yKeys;
    public final FloatKeyframes xTangents;
    public final FloatKeyframes yTangents;

    public ShapeKeys(Config xKeys, Config yKeys, FloatKeyframes xTangents, FloatKeyframes yTangents) {
        this.xKeys = xKeys;
        this.yKeys = yKeys;
        this.xTangents = xTangents;
        this.yTangents = yTangents;
    }
}
