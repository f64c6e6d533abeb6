/*
 * Mutable box around one HeldValue reference.
 */
package unnamed;

public class ValueHolder {

    public HeldValue value;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
