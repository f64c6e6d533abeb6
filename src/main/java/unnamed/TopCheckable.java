/*
 * Declares a single query telling whether an item counts as top.
 */
package unnamed;

public interface TopCheckable {
    boolean isTop();
}
