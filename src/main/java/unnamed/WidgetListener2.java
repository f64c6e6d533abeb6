/*
 * Overrides only the grid listener's refresh-finished callback, which ends the fragment's refresh
 * layout state. The other grid callbacks keep IDPGridListener's defaults.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPGridListener;

/**
 * The video grid widget's callbacks on the browser's video tab: a finished refresh closes the
 * page's header.
 */
public class WidgetListener2 extends IDPGridListener {
    public final ToutiaoVideoFragment fragment;

    public WidgetListener2(ToutiaoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDPRefreshFinish() {
        ToutiaoVideoFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
