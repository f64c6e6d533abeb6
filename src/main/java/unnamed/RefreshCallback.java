/*
 * Refresh-layout callback for a grid fragment; its a() asks the fragment's presenter, cast to
 * GridFeedPresenter, to load more.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

public class RefreshCallback implements DPRefreshLayout.b_2 {
    public final DpGridFragment owner;

    public RefreshCallback(DpGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        ((GridFeedPresenter) DpGridFragment.getPresenter(owner)).loadMore();
    }
}
