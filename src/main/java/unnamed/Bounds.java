/*
 * Immutable span given by a start and a length, carrying two extra int values beside it. The end
 * is worked out once in the constructor, so every getter only reads a stored field.
 */
package unnamed;

public final class Bounds {
    public final int value;

    public final int secondaryValue;

    public final int start;

    public final int length;

    public final int end;

    public Bounds(int value, int start, int length, int secondaryValue) {
        this.value = value;
        this.secondaryValue = secondaryValue;
        this.start = start;
        this.length = length;
        // The end is the plain sum, e.g. start 4 and length 3 give end 7. The int sum wraps
        // silently if it overflows.
        this.end = start + length;
    }

    public int getValue() {
        return this.value;
    }

    public int getSecondaryValue() {
        return this.secondaryValue;
    }

    public int getEnd() {
        return this.end;
    }

    public int getLength() {
        return this.length;
    }

    public int getStart() {
        return this.start;
    }
}
