/*
 * Handles pull-down refresh on a news tab: when the fragment's widget exists it logs, reports a
 * TabRefreshType analytics event, refreshes the widget and asks the refresh layout to finish with
 * a delay of 500.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class NewsOneTabRefreshListener implements OnRefreshListener {

    public final NewsOneTabFragment fragment;

    public NewsOneTabRefreshListener(NewsOneTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventReceived(@NonNull RefreshLayout refreshlayout) {
        // Without a widget nothing runs, finishRefresh included.
        if (NewsOneTabFragment.widgetOf(fragment) != null) {
            SearchLog.v("NewsOneTabFragment", ">>>>>>>>>refresh toutiao PULL_UP=====toutiao_video_pulldown_refresh");
            Map<String,Object> map = new HashMap<>();
            map.put("TabRefreshType","toutiao_news_onetab_pulldown_refresh");
            Analytics.reportEvent(NewsOneTabFragment.contextOf(fragment),map);
            NewsOneTabFragment.widgetOf(fragment).refresh();
            NewsOneTabFragment.refreshLayoutOf(fragment).finishRefresh(500);
        }
    }
}
