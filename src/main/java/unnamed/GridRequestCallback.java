/*
 * Callback for a grid feed request that updates the presenter's loading and ad bookkeeping and
 * hands items to the view. On success, a refresh first resets that bookkeeping. If the first ad is
 * still wanted but not yet available, the response is parked and message 1 goes to the presenter's
 * handler after 500 ms. Otherwise items are merged with ads and delivered. Errors clear loading
 * and deliver a null list.
 */
package unnamed;

import androidx.annotation.Nullable;

public class GridRequestCallback implements ResponseCallback3<NativeResponse> {
    public final GridFeedPresenter presenter;
    public final boolean refresh;

    public GridRequestCallback(GridFeedPresenter gridFeedPresenter, boolean z) {
        this.presenter = gridFeedPresenter;
        this.refresh = z;
    }

    @Override // unnamed.ResponseCallback3
    public void onSuccess(NativeResponse nativeResponse) {
        // Any answer ends the initial load, even one that is parked below.
        GridFeedPresenter.setInitialLoad(this.presenter, false);
        AdLogger.debug("GridPresenter", "grid response: " + nativeResponse.getItems().size());
        if (this.refresh) {
            // A refresh starts ad placement over: both ads become pending, the count of items
            // since the last ad is zero, and any parked response is dropped.
            GridFeedPresenter.setFirstAdPending(this.presenter, true);
            GridFeedPresenter.setFollowAdPending(this.presenter, true);
            GridFeedPresenter.setItemsSinceAd(this.presenter, 0);
            GridFeedPresenter.setPendingAd(this.presenter, null);
        }
        // Hold the response back until the first ad is available
        if (GridFeedPresenter.isFirstAdPending(this.presenter) && !AdManager2.getInstance().hasAd(GridFeedPresenter.getAdInfo(this.presenter), 0)) {
            GridFeedPresenter.setPendingAd(this.presenter, new GridFeedPresenter.PendingAd(this.refresh, nativeResponse));
            GridFeedPresenter.getHandler(this.presenter).sendEmptyMessageDelayed(1, 500L);
        } else {
            DpEventBus.getInstance().unregister(GridFeedPresenter.getListener(this.presenter));
            GridFeedPresenter.setLoading(this.presenter, false);
            if (GridFeedPresenter.getAdapter(this.presenter) != null) {
                ((GridFeedView) GridFeedPresenter.getAdapter2(this.presenter)).onDataLoaded(this.refresh, GridFeedPresenter.insertAds(this.presenter, nativeResponse.getItems()));
            }
        }
        // The result is reported even when the items were parked.
        GridFeedPresenter.notifyResult(this.presenter, nativeResponse);
    }

    @Override // unnamed.ResponseCallback3
    public void onError(int i, String str, @Nullable NativeResponse nativeResponse) {
        AdLogger.debug("GridPresenter", "grid error: " + i + ", " + str);
        GridFeedPresenter.setLoading(this.presenter, false);
        if (GridFeedPresenter.getAdapter3(this.presenter) != null) {
            ((GridFeedView) GridFeedPresenter.getAdapter4(this.presenter)).onDataLoaded(this.refresh, null);
        }
        GridFeedPresenter.notifyFail(this.presenter, i, str, nativeResponse);
    }
}
