/*
 * Holds two values, two references and a flag mask, and checks whether each value/reference
 * ordering is one that the mask allows, with compareOrdering supplying a single bit that lines up
 * with a 4-bit group once shifted.
 */
package unnamed;

public class CompareFlags {
    public int valueX, valueY;
    public int refA, refB;
    public int flags;

    public CompareFlags() {
        flags = 0;
    }

    // Each 4-bit group of flags holds the allowed orderings (1 greater, 2 equal, 4 lower) for one value/reference pair
    public boolean matchesConstraints() {
        // A group whose three bits are all zero imposes no constraint. For example, with flags
        // 0x2, valueX 3 and refA 5, the ordering bit is 4, and 4 & 2 is 0, so the result is false.
        if ((flags & 0x7) != 0
                && (flags & compareOrdering(valueX, refA) << 0) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0
                && (flags & compareOrdering(valueX, refB) << 4) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0
                && (flags & compareOrdering(valueY, refA) << 8) == 0) {
            return false;
        }
        if ((flags & 0x7000) != 0
                && (flags & compareOrdering(valueY, refB) << 12) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Exactly one of the bits 1, 2 or 4 is returned, so it can be ANDed against one group of
     * allowed orderings.
     */
    public int compareOrdering(int l, int r) {
        return (l > r) ? 1 : ((l == r) ? 2 : 4);
    }

}
