// Stand-in for SmartRefreshLayout 1.x's multi-purpose listener (named OnPullListener by the app's
// listeners), which no registry serves: told how far the header is pulled, its release and its end.
package unnamed;

public interface OnPullListener {
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);
}
