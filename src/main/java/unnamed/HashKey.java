/*
 * Key object whose hash mixes its character, category and tag; items and measure are carried but
 * take no part in the hash.
 */
package unnamed;

import java.util.List;

public class HashKey {

    public final List<ContentItem> items;

    public final char character;

    public final double measure;

    public final String tag;

    public final String category;

    public HashKey(List<ContentItem> list, char c, double d, double d2, String str, String str2) {
        this.items = list;
        this.character = c;
        this.measure = d2;
        this.tag = str;
        this.category = str2;
    }

    @Override
    public int hashCode() {
        return computeHash(this.character, this.category, this.tag);
    }

    public static int computeHash(char c, String str, String str2) {
        // Both strings must be non-null. Example: 'a' (97), category "x" (hash 120) and tag "y"
        // (hash 121) give (97*31+120)*31+121 = 97058.
        return ((((0 + c) * 31) + str.hashCode()) * 31) + str2.hashCode();
    }
}
