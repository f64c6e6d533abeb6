/*
 * Handles one video card request's outcome for a VideoCardPresenter and reports to an
 * IDPWidgetFactory callback. A non-empty response goes to onSuccess. If the presenter reports a
 * pending state and its ad is not ready, the response is parked instead, and handler message 1 is
 * sent after 500 ms. Empty responses and request errors clear busy, reset state and call onError.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoCardResponseHandler implements ResponseCallback3<NativeResponse> {
    public final VideoCardPresenter presenter;
    public final IDPWidgetFactory.Callback callback;
    public final boolean refresh;
    public final int index;

    public VideoCardResponseHandler(VideoCardPresenter presenter, IDPWidgetFactory.Callback callback, boolean refresh, int index) {
        this.presenter = presenter;
        this.callback = callback;
        this.refresh = refresh;
        this.index = index;
    }

    @Override
    public void onResponse(NativeResponse response) {
        VideoCardPresenter.setLoading(presenter, false);
        List cards = response.getCards();
        AdLogger.log("VideoCardPresenter", "video card response: " + cards.size());
        // An empty card list becomes error -3. Because of the early return, this response is not
        // stored as the last response.
        if (cards.size() == 0) {
            VideoCardPresenter.setBusy(presenter, false);
            VideoCardPresenter.resetState(presenter);
            callback.onError(-3, ErrorCodes.getMessage(-3));
            return;
        }

        // A refresh restarts at index 0 and drops any parked response before the pending check
        // below.
        if (refresh) {
            VideoCardPresenter.setRefreshing(presenter, true);
            VideoCardPresenter.setReady(presenter, true);
            VideoCardPresenter.setIndex(presenter, 0);
            VideoCardPresenter.setPending(presenter, null);
        }

        if (VideoCardPresenter.hasPending(presenter) && !AdManager2.getInstance().isAdReady(VideoCardPresenter.getAdKey(presenter), 0)) {
            VideoCardPresenter.setPending(presenter, new VideoCardPresenter.PendingResponse(refresh, response));
            VideoCardPresenter.getHandler(presenter).sendEmptyMessageDelayed(1, 500);
        } else {
            VideoCardPresenter.resetState(presenter);
            VideoCardPresenter.setBusy(presenter, false);
            // The cards are copied into a new ArrayList, so the callback does not share the
            // response's own list.
            callback.onSuccess(new VideoCardResult(new ArrayList<>(cards), VideoCardPresenter.getNextKey(presenter, VideoCardPresenter.findIndex(presenter, cards)), VideoCardPresenter.getCursor(presenter), index, VideoCardPresenter.getAdKey(presenter), VideoCardPresenter.getRequestId(presenter)));
        }

        // Stored on both the parked path and the delivered path.
        VideoCardPresenter.setLastResponse(presenter, response);
    }

    @Override
    public void onRequestError(int code, String msg, @Nullable NativeResponse response) {
        AdLogger.log("VideoCardPresenter", "video card error: " + code + ", " + msg);
        VideoCardPresenter.setBusy(presenter, false);
        VideoCardPresenter.resetState(presenter);
        callback.onError(code, msg);
        // Runs after the callback has been told. The response may be null here.
        VideoCardPresenter.handleError(presenter, code, msg, response);
    }

}
