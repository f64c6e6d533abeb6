package unnamed;

import java.util.Comparator;

/**
 * Compares strings while ignoring their first four characters.
 */
public final class PrefixSkippingComparator implements Comparator<String> {

    /**
     * Only characters from index 4 on are compared, as UTF-16 units. "abcdX" and "zzzzX" compare
     * equal. Strings of four characters or fewer compare by length only. A shorter common-prefix
     * string sorts first: "abcdX" < "abcdXY".
     */
    public int compareAfterPrefix(final String lhs, final String rhs) {
        final int maxLength = Math.min(lhs.length(), rhs.length());

        // The first four characters are skipped.
        for (int index = 4; index < maxLength; index++) {
            final char lhsChar = lhs.charAt(index);
            final char rhsChar = rhs.charAt(index);

            if (lhsChar != rhsChar) {
                return (lhsChar < rhsChar) ? -1 : 1;
            }
        }

        // If we hit this point, we know that the substrings are identical up until the Max length. So we compare the lengths.
        final int lhsLength = lhs.length();
        final int rhsLength = rhs.length();

        if (lhsLength == rhsLength) {
            // They're identical!
            return 0;
        }

        return (lhsLength < rhsLength) ? -1 : 1;
    }

    @Override
    public int compare(final String lhs, final String rhs) {
        return compareAfterPrefix(lhs, rhs);
    }
}
