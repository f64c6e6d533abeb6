/*
 * Pairs a fixed flag and label with a mutable ids list. EMPTY is one shared instance with flag 0,
 * a null label and null ids, so assigning its ids affects every user.
 */
package unnamed;

import java.util.List;

public class TagInfo2 {
    public static final TagInfo2 EMPTY = new TagInfo2((byte) 0, null);
    public List<Integer> ids;
    public final String label;
    public final byte flag;

    public TagInfo2(byte flag, String label) {
        this.flag = flag;
        this.label = label;
    }
}
