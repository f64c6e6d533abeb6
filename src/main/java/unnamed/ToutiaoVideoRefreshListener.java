package unnamed;

import androidx.annotation.NonNull;

/**
 * A pull on the video page: the grid widget is refreshed.
 */
public class ToutiaoVideoRefreshListener implements OnRefreshListener {
    public final ToutiaoVideoFragment fragment;

    public ToutiaoVideoRefreshListener(ToutiaoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventReceived(@NonNull RefreshLayout refreshLayout) {
        if (ToutiaoVideoFragment.getWidget(fragment) != null) {
            ToutiaoVideoFragment.getWidget(fragment).refresh();
        }
        ToutiaoVideoFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
