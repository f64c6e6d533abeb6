// Stand-in for SmartRefreshLayout 1.x's multi-purpose listener with empty bodies
// (SimpleMultiPurposeListener, named RefreshListenerAdapter by the app's listeners), which no
// registry serves: told how the refresh header moves, is released and finishes.
package unnamed;

public abstract class RefreshListenerAdapter {
    public void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderReleased(RefreshHeaderView header, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderFinish(RefreshHeaderView header, boolean success) {
    }
}
