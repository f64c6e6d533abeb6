/*
 * Reloads the activity's comments when the list is pulled down. Pulling up does nothing.
 */
package unnamed;

import android.widget.ListView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    public final DiscoveryNovelCommentActivity activity;

    public PullRefreshListener(DiscoveryNovelCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        DiscoveryNovelCommentActivity.loadComments(this.activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }
}
