/*
 * Holds a single mutable float; setValue returns the same instance, so creating and assigning can
 * be chained.
 */
package unnamed;

public final class FloatValue extends QueueEntry {
    public float value;

    public static FloatValue create() {
        return new FloatValue();
    }

    public FloatValue setValue(float value) {
        this.value = value;
        return this;
    }

    public float getValue() {
        return value;
    }
}
