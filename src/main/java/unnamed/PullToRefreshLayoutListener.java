/*
 * One-shot layout listener. On the first global layout it calls the pull-to-refresh view's
 * first-layout handler, then unregisters itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class PullToRefreshLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PullToRefreshBase refreshBase;

    public PullToRefreshLayoutListener(PullToRefreshBase pullToRefreshBase) {
        this.refreshBase = pullToRefreshBase;
    }

    @Override
    public void onGlobalLayout() {
        PullToRefreshBase.onFirstLayout(this.refreshBase);
        // Removing itself after the call means the handler runs once per registration, not on
        // every later layout pass.
        this.refreshBase.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
