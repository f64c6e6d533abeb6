/*
 * Mutable int box whose setter returns the instance, so of and setValue can chain.
 */
package unnamed;

public class IntValue {

    public int value;

    public static IntValue of(final int worker) {
        return new IntValue().setValue(worker);
    }

    public IntValue setValue(final int worker) {
        value = worker;
        return this;
    }

    public int getValue() {
        return value;
    }
}
