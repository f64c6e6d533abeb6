/*
 * When the refresh layout calls back, asks the host's presenter to refresh with the host's ad slot
 * id and category.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

public class PullRefreshListener2 implements DPRefreshLayout.c_2 {
    public final FlagHost host;

    public PullRefreshListener2(FlagHost host) {
        this.host = host;
    }

    @Override
    public void a() {
        ((NewsPresenter) FlagHost.getPresenter(host)).requestRefresh(
                FlagHost.getAdSlotId(host), FlagHost.getCategory(host));
    }
}
