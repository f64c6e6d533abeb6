/*
 * Single-method contract for stopping a nested scroll.
 */
package unnamed;

public interface NestedScrollStop {
    void stopNestedScroll();
}
