/*
 * Starts the view's smooth scroll and queues a ScrollEndRunnable that runs after the view's smooth
 * scroll duration, so the follow-up comes once that time has passed.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

/**
 * 按平滑滚动时长延迟投递后续任务，并开始滚动
 */
public class DelayedScrollRunnable implements Runnable {
    public final PullToRefreshBase refreshView;

    public DelayedScrollRunnable(PullToRefreshBase refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.postDelayed(new ScrollEndRunnable(this), refreshView.getSmoothScrollDuration());
        refreshView.beginSmoothScroll();
    }
}
