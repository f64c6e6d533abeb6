/*
 * Triggers the next page of news when the refresh layout asks for more.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LoadMoreListener implements EventCallback {
    public final NewsTabFragment3 host;

    public LoadMoreListener(NewsTabFragment3 host) {
        this.host = host;
    }

    @Override
    public void onEvent(@NonNull RefreshLayout refreshLayout) {
        // The request is ignored until the fragment has finished its first initialization. When it
        // runs, the footer shows loading before the fetch starts.
        if(this.host.hasFirstInit) {
            SearchLog.e(host.tag, ">>>>>>>>>>>>>>>>>>onLoadMore:" + refreshLayout.getState());
            NewsTabFragment3.getFooterView(this.host).showLoading();
            NewsTabFragment3.invokeFetchNews(this.host, 2);
        }
    }
}
