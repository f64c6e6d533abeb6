/*
 * Runnable that calls a on the refresh view's c_4, passing the view itself, so the call can be
 * posted and run later.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class PullRefreshRunnable implements Runnable {
    public final PullToRefreshBase refreshView;

    @Override
    public void run() {
        refreshView.c_4.a(refreshView);
    }

    public PullRefreshRunnable(PullToRefreshBase refreshView) {
        this.refreshView = refreshView;
    }
}
