/*
 * Mutable holder for a single name string, which starts as null.
 */
package unnamed;

public class NamedHolder {
    public String name;
}
