/*
 * String helpers: equality that accepts null with optional case folding, and a test for text that
 * is all whitespace.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class StringUtilsKt extends StringsJVM {
    /**
     * Two nulls are equal, and null against non-null is not. Otherwise equals or equalsIgnoreCase
     * is used according to the flag.
     */
    public static final boolean equalsMaybeIgnoreCase(String str, String str2, boolean ignoreCase) {
        return str == null ? str2 == null : !ignoreCase ? str.equals(str2) : str.equalsIgnoreCase(str2);
    }

    /**
     * Empty input is blank. Otherwise the scan stops at the first non-whitespace character, so "
     * a" fails at index 2. A null argument throws at length().
     */
    public static final boolean isBlank(CharSequence isBlank) {
        int length = isBlank.length();
        if (length != 0) {
            Iterable indices = CharSequenceUtils.getIndices(isBlank);
            if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
                return true;
            }
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                int index = ((IntIteratorBase) it).nextInt();
                if (!CharUtils.isWhitespace(isBlank.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
