/*
 * Deferred task that asks a pull-to-refresh view to lay itself out again on the thread that runs
 * it.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

/**
 * 刷新布局操作的实现
 */
public class RefreshLayoutRunnable implements Runnable {

    public final PullToRefreshBase view;

    public RefreshLayoutRunnable(PullToRefreshBase view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
    }
}
