/*
 * Immutable holder of two symbol characters, a pattern match and a flag, with null-tolerant
 * equality and hashing over the first three parts.
 */
package unnamed;

public final class ResultTriple {

    public final SymbolCharacter first;
    public final SymbolCharacter second;
    public final PatternMatch third;
    public final boolean flag;

    public ResultTriple(SymbolCharacter first, SymbolCharacter second, PatternMatch third, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public PatternMatch getThird() {
        return third;
    }

    public SymbolCharacter getFirst() {
        return first;
    }

    public SymbolCharacter getSecond() {
        return second;
    }

    public boolean isSecondNull() {
        return second == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResultTriple)) {
            return false;
        }
        ResultTriple that = (ResultTriple) o;
        // flag is left out, so triples that differ only in flag are equal; hashCode also skips it,
        // which keeps the two consistent.
        return objectsEqual(first, that.first) && objectsEqual(second, that.second) && objectsEqual(third, that.third);
    }

    @Override
    public int hashCode() {
        // XOR lets equal first and second values cancel: if both hash to h, the result is just the
        // hash of third.
        return hashOf(first) ^ hashOf(second) ^ hashOf(third);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ").append(first).append(" , ").append(second).append(" : ");
        // A null third prints as null instead of calling getValue.
        builder.append(third == null ? "null" : third.getValue()).append(" ]");
        return builder.toString();
    }

    public static boolean objectsEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int hashOf(Object o) {
        return o == null ? 0 : o.hashCode();
    }

}
