/*
 * Handles the result of one news request for a NewsPresenter. On success it clears the loading and
 * requesting flags, resets ad bookkeeping on a refresh and reports timing. It then either shows
 * the news at once or parks the response until an ad is available, and saves the response in both
 * cases. On error it reports timing with the error code, shows null items and forwards the error.
 */
package unnamed;

import androidx.annotation.Nullable;

public class NewsResponseCallback implements ResponseCallback3<NativeResponse> {
    public final NewsPresenter presenter;
    public final boolean refresh;

    public NewsResponseCallback(NewsPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(NativeResponse data) {
        NewsPresenter.setLoading(this.presenter, false);
        AdLogger.log("NewsPresenter", "news response: " + data.getList().size());
        NewsPresenter.setRequesting(this.presenter, false);
        // A refresh starts the ad cycle over: an ad is needed again, the page counts as first, the
        // ad index returns to 0 and any parked response is dropped.
        if (this.refresh) {
            NewsPresenter.setNeedAd(this.presenter, true);
            NewsPresenter.setFirstPage(this.presenter, true);
            NewsPresenter.setAdIndex(this.presenter, 0);
            NewsPresenter.setPendingAd(this.presenter, (NewsPresenter.PendingAd) null);
        }
        if (NewsPresenter.getRequestStat(this.presenter) != null) {
            // The timer is looked up by this callback's hashCode, so it must have been stored
            // under that key when the request started; it is removed once read.
            NewsPresenter.RequestTimer timer = NewsPresenter.getTimer(this.presenter, hashCode());
            NewsPresenter.removeTimer(this.presenter, hashCode());
            NewsPresenter.getRequestStat(this.presenter).report(timer.cost(), timer.startTime, NewsPresenter.isRefresh(this.presenter) ? 1 : 0, 0, NewsPresenter.getAdSlot(this.presenter).mScene);
        }
        // Example: if the presenter waits for ads and hasAd reports false for its key, the data is
        // parked with the refresh flag and message 1 is posted to the handler 500 ms later.
        if (NewsPresenter.shouldWaitForAd(this.presenter) && !AdManager2.getInstance().hasAd(NewsPresenter.getAdKey(this.presenter), 0)) {
            NewsPresenter.setPendingAd(this.presenter, new NewsPresenter.PendingAd(this.refresh, data));
            NewsPresenter.getHandler(this.presenter).sendEmptyMessageDelayed(1, 500L);
        } else {
            DpEventBus.getInstance().dispatchEvent(NewsPresenter.getLoadEvent(this.presenter));
            NewsPresenter.setRequesting(this.presenter, false);
            if (NewsPresenter.getView(this.presenter) != null) {
                ((NewsView) NewsPresenter.getViewRef(this.presenter)).showNews(this.refresh, NewsPresenter.buildItems(this.presenter, data.getList()));
            }
        }
        // The response is saved even when display is deferred, so the latest one is kept in either
        // branch.
        NewsPresenter.saveResponse(this.presenter, data);
    }

    @Override
    public void onError(int code, String msg, @Nullable NativeResponse data) {
        AdLogger.log("NewsPresenter", "news error: " + code + ", " + msg);
        NewsPresenter.setRequesting(this.presenter, false);
        if (NewsPresenter.getRequestStat(this.presenter) != null) {
            NewsPresenter.RequestTimer timer = NewsPresenter.getTimer(this.presenter, hashCode());
            NewsPresenter.removeTimer(this.presenter, hashCode());
            NewsPresenter.getRequestStat(this.presenter).report(timer.cost(), timer.startTime, NewsPresenter.isRefresh(this.presenter) ? 1 : 0, code, NewsPresenter.getAdSlot(this.presenter).mScene);
        }
        if (NewsPresenter.peekView(this.presenter) != null) {
            ((NewsView) NewsPresenter.peekViewRef(this.presenter)).showNews(this.refresh, null);
        }
        NewsPresenter.reportError(this.presenter, code, msg, data);
    }
}
