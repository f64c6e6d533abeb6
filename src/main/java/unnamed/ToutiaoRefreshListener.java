/*
 * On a pull-to-refresh event, refreshes the fragment's grid widget if one exists, then ends the
 * header's refresh state.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A pull on the browser's video tab: the grid widget is refreshed.
 */
public class ToutiaoRefreshListener implements OnRefreshListener {
    public final ToutiaoVideoFragment fragment;

    public ToutiaoRefreshListener(ToutiaoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventReceived(@NonNull RefreshLayout refreshLayout) {
        if (ToutiaoVideoFragment.getWidget(fragment) != null) {
            ToutiaoVideoFragment.getWidget(fragment).refresh();
        }
        // This runs even when there is no widget, so the header never stays in its refreshing
        // state.
        ToutiaoVideoFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
