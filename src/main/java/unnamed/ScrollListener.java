/*
 * Callback receiving a scroll amount as a float.
 */
package unnamed;

public interface ScrollListener {
    void onScroll(float scroll);
}
