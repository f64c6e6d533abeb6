/*
 * Holds a string as char arrays for matching. With ignoreCase it keeps both lower- and upper-case
 * forms, computed in the default locale. Otherwise it keeps the original chars in lowerChars and
 * leaves upperChars null.
 */
package unnamed;

public class CaseText {
    public final boolean ignoreCase;
    public final char[] lowerChars;
    public final char[] upperChars;

    public CaseText(String s, boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
        if (this.ignoreCase) {
            this.lowerChars = s.toLowerCase().toCharArray();
            this.upperChars = s.toUpperCase().toCharArray();
            return;
        }
        this.lowerChars = s.toCharArray();
        this.upperChars = null;
    }
}
