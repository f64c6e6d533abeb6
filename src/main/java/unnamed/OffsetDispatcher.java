/*
 * Moves a card view horizontally by dx; dy is ignored.
 */
package unnamed;

public class OffsetDispatcher {
    public void dispatchOffset(float dx, float dy, OffsetView cardView) {
        cardView.offsetBy(dx, 0);
    }
}
