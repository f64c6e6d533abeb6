/*
 * Mutable holder for one key string and one value string, both null until set.
 */
package unnamed;

public class StringPair {
    public String key;
    public String value;

    public StringPair() {
    }
}
