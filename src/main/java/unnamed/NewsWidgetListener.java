/*
 * Only the refresh-finished callback is overridden, and it forwards just its name to the fallback
 * page's log through NewsFragment.logThrough; every other callback keeps IDPNewsListener's
 * behavior.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPNewsListener;

/**
 * The news tabs widget's callbacks for the fallback page: each is written to the page's log.
 */
public class NewsWidgetListener extends IDPNewsListener {
    public final NewsFragment fragment;

    public NewsWidgetListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDPRefreshFinish() {
        NewsFragment.logThrough(fragment, "onDPRefreshFinish");
    }
}
