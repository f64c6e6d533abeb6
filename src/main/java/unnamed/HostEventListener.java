/*
 * When a refresh event arrives, it asks the host fragment to fetch news with argument 3, but only
 * once the host's hasFirstInit flag is set.
 */
package unnamed;

import androidx.annotation.NonNull;

public class HostEventListener implements OnRefreshListener {
    public final NewsTabFragment3 host;

    public HostEventListener(NewsTabFragment3 host) {
        this.host = host;
    }

    @Override
    public void onEventReceived(@NonNull RefreshLayout refreshLayout) {
        if (host.hasFirstInit) {
            NewsTabFragment3.invokeFetchNews(host, 3);
        }
    }
}
