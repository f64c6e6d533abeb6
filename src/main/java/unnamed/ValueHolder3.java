/*
 * Holds one Object reference, fixed when the holder is built.
 */
package unnamed;

public class ValueHolder3 {
    public final Object value;

    public ValueHolder3(Object value) {
        this.value = value;
    }
}
