/*
 * A pull-to-refresh listener that drives the fragment's header. It sets pull progress while the
 * header moves, calls startRefreshing on release and resets the header when refresh finishes,
 * logging each event.
 */
package unnamed;

public class ToutiaoHeaderListener extends RefreshListenerAdapter {
    public final ToutiaoVideoFragment fragment;

    public ToutiaoHeaderListener(ToutiaoVideoFragment toutiaoVideoFragment) {
        this.fragment = toutiaoVideoFragment;
    }

    /**
     * The success flag is only logged; the header is reset either way.
     */
    @Override
    public void onHeaderFinish(RefreshHeaderView refreshLayout, boolean success) {
        SearchLog.v("ToutiaoSmallVideo", ">>>>>>>>>>>>>>>>>>>>onHeaderFinish:" + success);
        ToutiaoVideoFragment.getHeader(this.fragment).reset();
    }

    @Override
    public void onHeaderReleased(RefreshHeaderView refreshLayout, int headerHeight, int maxDragHeight) {
        SearchLog.v("ToutiaoSmallVideo", ">>>>>>>>>>>>>>>>>>>>onHeaderReleased:");
        ToutiaoVideoFragment.getHeader(this.fragment).startRefreshing();
    }

    @Override
    public void onHeaderMoving(RefreshHeaderView refreshLayout, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        SearchLog.v("ToutiaoSmallVideo", ">>>>>>>>>>>>>>>>>>>>onHeaderMoving:" + percent);
        // Progress above 1 is capped, so an overscroll of 1.4 shows as 1.0, while lower values
        // pass through unchanged.
        ToutiaoVideoFragment.getHeader(this.fragment).setPullProgress(percent > 1.0f ? 1.0f : percent);
    }
}
