/*
 * On a pull it reports a TabRefreshType analytics event, refreshes the widget and stamps the
 * refresh time, all only when the widget exists.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A pull on the small-video page: the grid widget is refreshed and the time kept for the
 * page's auto refresh rule.
 */
public class RefreshListener implements OnRefreshListener {
    public final SmallVideoFragment fragment;

    public RefreshListener(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventReceived(@NonNull RefreshLayout refreshLayout) {
        if (SmallVideoFragment.getWidget(fragment) != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("TabRefreshType", "toutiao_video_pulldown_refresh");
            Analytics.report(SmallVideoFragment.getHostContext(fragment), map);
            SmallVideoFragment.getWidget(fragment).refresh();
            SmallVideoFragment.setLastRefreshTime(fragment, System.currentTimeMillis());
        }
        // Called whatever happened above, so the pull indicator stops even when there was no
        // widget to refresh.
        SmallVideoFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
