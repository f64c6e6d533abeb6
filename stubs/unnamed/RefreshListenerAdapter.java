// Stand-in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener (named RefreshListenerAdapter by
// the app's listeners), which no registry serves: a pull listener that ignores every event.
package unnamed;

public class RefreshListenerAdapter implements OnPullListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }
}
