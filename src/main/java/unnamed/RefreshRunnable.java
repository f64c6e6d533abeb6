/*
 * Runnable that, when run, calls b on the pull-to-refresh view's c_4 field and passes the view
 * itself.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class RefreshRunnable implements Runnable {

    public final PullToRefreshBase pullToRefresh;

    public RefreshRunnable(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefresh = pullToRefreshBase;
    }

    @Override
    public void run() {
        PullToRefreshBase pullToRefreshBase = this.pullToRefresh;
        // c_4 must be non-null when this runs, or a NullPointerException is thrown.
        pullToRefreshBase.c_4.b(pullToRefreshBase);
    }
}
