/*
 * Receives feed API results for DrawPresenter and updates its loading state and view. A success
 * normally delivers the converted items to the view at once. When an ad slot is configured and
 * enabled but no ad is ready yet, the items are stored as a pending result instead, and handler
 * message 1 is posted after 500 ms. Refresh results reset paging before that choice. Failures end
 * loading, give the view null items and report the error.
 */
package unnamed;

import androidx.annotation.Nullable;

public class DrawFeedCallback implements ResponseCallback3<NativeResponse> {
    public final DrawPresenter presenter;
    public final boolean isRefresh;

    public DrawFeedCallback(DrawPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(NativeResponse response) {
        // The API call is over either way, so the API-loading flag is cleared before the response
        // is inspected.
        DrawPresenter.setApiLoading(this.presenter, false);
        if (response == null) {
            DrawPresenter.setLoading(this.presenter, false);
            // A null response becomes error code -3 with its registered message, and no last
            // response is recorded.
            DrawPresenter.reportError(this.presenter, -3, ErrorCodes.getMessage(-3), null);
            return;
        }
        AdLogger.debug("DrawPresenter", "FeedApi.onApiSuccess: " + response.getItems().size());
        if (this.isRefresh) {
            // A refresh restarts paging at offset 0, marks that more pages exist and drops any
            // result still pending from an earlier load.
            DrawPresenter.setRefreshed(this.presenter, true);
            DrawPresenter.setHasMore(presenter, true);
            DrawPresenter.setOffset(this.presenter, 0);
            DrawPresenter.setPendingResult(this.presenter, (DrawPresenter.PendingResult)null);
        }
        // Hold the result back briefly while an ad for this slot is still expected
        if (!CheckUtils.isEmpty(DrawPresenter.getAdCodeId(presenter)) && DrawPresenter.isAdEnabled(presenter) && !AdManager2.getInstance().hasAd(DrawPresenter.getAdKey(presenter), 0)) {
            DrawPresenter.setPendingResult(this.presenter, new DrawPresenter.PendingResult(this.isRefresh, response.getItems()));
            DrawPresenter.getHandler(presenter).sendEmptyMessageDelayed(1, 500L);
        } else {
            // Delivering now means no ad wait is needed, so the presenter's event listener is
            // unregistered before loading ends.
            DpEventBus.getInstance().unregister(DrawPresenter.getEventListener(this.presenter));
            DrawPresenter.setLoading(presenter, false);
            if (DrawPresenter.getView(presenter) != null)
                ((DrawFeedView)DrawPresenter.getDrawView(presenter)).onLoadFinished(this.isRefresh, this.presenter.convertItems(response.getItems()));
        }
        // The last response is recorded in both the pending path and the immediate path.
        DrawPresenter.setLastResponse(presenter, response);
    }

    @Override
    public void onFailure(int code, String message, @Nullable NativeResponse response) {
        AdLogger.debug("DrawPresenter", "FeedApi.onApiFailure: " + code + ", " + message);
        DrawPresenter.setLoading(this.presenter, false);
        if (DrawPresenter.peekView(presenter) != null)
            ((DrawFeedView)DrawPresenter.getFeedView(presenter)).onLoadFinished(this.isRefresh, null);
        DrawPresenter.reportError(this.presenter, code, message, response);
    }
}
