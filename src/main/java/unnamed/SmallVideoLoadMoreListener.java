/*
 * Ends the load-more state as soon as the event arrives, without loading anything.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A pull up on the small-video page: the grid widget pages by itself, so the footer is closed.
 */
public class SmallVideoLoadMoreListener implements EventCallback {
    public final SmallVideoFragment fragment;

    public SmallVideoLoadMoreListener(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(@NonNull RefreshLayout layout) {
        // The fragment's own refresh layout is closed, not the layout passed in.
        SmallVideoFragment.getRefreshLayout(fragment).finishLoadMore();
    }
}
