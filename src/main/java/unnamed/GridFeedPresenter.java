/*
 * Presents a grid feed and spaces ad placeholders through it. requestFeed sets loading, tells the
 * grid listener the request started, and sends an EventParams request with a FeedApiCallback.
 * Results come back through the static accessors and the message-1 path of handleMessage, where
 * insertAds mixes Placeholder3 slots into the card items before the view receives them.
 * itemsSinceAd, listPosition and both pending flags are fields, so ad spacing carries over from
 * one page to the next. attachView registers lifecycleListener on DpEventBus; detachView
 * unregisters it and clears pending handler messages.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetGridParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridFeedPresenter extends BasePresenter<GridView> implements MessageHandler.HandlerCallback, GridContract {
    public AdRequest adInfo;
    public PendingAd pendingAd;
    public DPWidgetGridParams gridParams;
    public String requestTag;

    /**
     * Guards requestFeed against overlapping requests; handleMessage or setLoading clears it.
     */
    public boolean loading = false;
    public boolean firstAdPending = true;
    public boolean followAdPending = true;
    public int itemsSinceAd = 0;
    public String adId;
    /**
     * Starts at -1 so the first item counted by insertAds gets position 0; each ad placeholder
     * also takes a position.
     */
    public int listPosition = -1;
    public MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    public boolean initialLoad = true;

    public GridFeedPresenter() {
    }

    /**
     * The static setters return the value they assign, so a caller can use an assignment as an
     * expression.
     */
    public static int setItemsSinceAd(GridFeedPresenter presenter, int itemsSinceAd) {
        presenter.itemsSinceAd = itemsSinceAd;
        return itemsSinceAd;
    }

    public static AdRequest getAdInfo(GridFeedPresenter presenter) {
        return presenter.adInfo;
    }

    public static MessageHandler getHandler(GridFeedPresenter presenter) {
        return presenter.handler;
    }

    public static CardEventListener getLifecycleListener(GridFeedPresenter presenter) {
        return presenter.lifecycleListener;
    }

    public static BaseView getView(GridFeedPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getAttachedView(GridFeedPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getCurrentView(GridFeedPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getBoundView(GridFeedPresenter presenter) {
        return presenter.view;
    }

    public static String getAdId(GridFeedPresenter presenter) {
        return presenter.adId;
    }

    public static PendingAd setPendingAd(GridFeedPresenter presenter, PendingAd pendingAd) {
        presenter.pendingAd = pendingAd;
        return pendingAd;
    }

    public static boolean setFirstAdPending(GridFeedPresenter presenter, boolean firstAdPending) {
        presenter.firstAdPending = firstAdPending;
        return firstAdPending;
    }

    public static boolean setFollowAdPending(GridFeedPresenter presenter, boolean followAdPending) {
        presenter.followAdPending = followAdPending;
        return followAdPending;
    }

    public static boolean setLoading(GridFeedPresenter presenter, boolean loading) {
        presenter.loading = loading;
        return loading;
    }

    public static List insertAdsFor(GridFeedPresenter presenter, List list) {
        return presenter.insertAds(list);
    }

    public static void notifyFailFor(GridFeedPresenter presenter, int code, String message, NativeResponse response) {
        presenter.notifyFail(code, message, response);
    }

    public static void notifyResultFor(GridFeedPresenter presenter, NativeResponse response) {
        presenter.notifyResult(response);
    }

    public static boolean isFirstAdPending(GridFeedPresenter presenter) {
        return presenter.firstAdPending;
    }

    public static boolean setInitialLoad(GridFeedPresenter presenter, boolean initialLoad) {
        presenter.initialLoad = initialLoad;
        return initialLoad;
    }

    public void loadMore() {
        requestFeed(false);
    }

    public void refresh() {
        requestFeed(true);
    }

    /**
     * Returns at once while a request is in flight, so repeated refresh or loadMore calls produce
     * at most one request.
     */
    public final void requestFeed(final boolean fromRefresh) {
        if (loading) {
            return;
        }
        loading = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
        }
        // The very first request is reported as "open" even when it is a refresh; after
        // initialLoad is cleared, refresh gives "refresh" and loadMore gives "loadmore".
        String catalog = initialLoad ? "open" : (fromRefresh ? "refresh" : "loadmore");
        EventSender sender = EventSender.getInstance();
        FeedApiCallback callback = new FeedApiCallback(this, fromRefresh);
        EventParams params = EventParams.create();
        params.setCatalog(catalog);
        // gridParams is read here without a null check, so init must have supplied it before any
        // request.
        params.setScene(gridParams.mScene);
        params.setRequestTag(requestTag);
        sender.request(callback, params);
    }

    public void init(DPWidgetGridParams gridParams, String requestTag) {
        this.gridParams = gridParams;
        this.requestTag = requestTag;
    }

    /**
     * Created in a field initializer, so it is bound to this presenter before the constructor body
     * runs.
     */
    public CardEventListener lifecycleListener = new CompletionListener(this);

    public void bindAdInfo(AdRequest adInfo) {
        this.adInfo = adInfo;
        // A null adInfo is stored, but the previous adId is kept.
        if (adInfo != null) {
            this.adId = adInfo.getAdId();
        }
    }

    @Override
    public void attachView(GridView gridView) {
        super.attachView(gridView);
        DpEventBus.getInstance().register(lifecycleListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        DpEventBus.getInstance().unregister(lifecycleListener);
        // Dropping queued messages keeps handleMessage from delivering a pending result after the
        // view is detached.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    // Places an ad slot at the first position, then at the follow position, then after every separation.
    public final List<Object> insertAds(List <CardItem> cardItems) {
        // A null list returns null, and the counters are left unchanged.
        if (cardItems == null) {
            return null;
        }

        // Example with first position 3, follow position 5 and separation 4 on a fresh presenter:
        // an ad goes before item 3, the next before item 7 (four items later), then one every
        // three items.
        int firstScreenAdPos = AdSettings.getInstance().getFirstAdPosition();
        int followingScreenAdSeparation = AdSettings.getInstance().getFollowAdSeparation();
        int followingScreenAdPos = AdSettings.getInstance().getFollowAdPosition();

        List<Object> returnItems = new ArrayList<>();
        int adPositionOffset = 0;
        for (CardItem item : cardItems) {
            // Every card counts toward the thresholds; the card added right after a placeholder is
            // not counted, since appendAdPlaceholder resets the counter to 0.
            itemsSinceAd++;
            listPosition++;
            // On a failed fill the pending flag is still cleared and the counter is not reset, so
            // the next stage's threshold may be met on the very next item.
            if (firstAdPending && itemsSinceAd >= firstScreenAdPos) {
                firstAdPending = false;
                // adPositionOffset counts ads inserted during this call only and is passed to
                // canShowAd.
                if (AdManager2.getInstance().canShowAd(adInfo, adPositionOffset)) {
                    appendAdPlaceholder(returnItems);
                    adPositionOffset++;
                    listPosition++;
                } else {
                    reportAdFillFail(firstScreenAdPos, followingScreenAdSeparation, followingScreenAdPos);
                }
            } else if (!firstAdPending && followAdPending && itemsSinceAd >= (followingScreenAdPos - 1)) {
                followAdPending = false;
                if (AdManager2.getInstance().canShowAd(adInfo, adPositionOffset)) {
                    appendAdPlaceholder(returnItems);
                    adPositionOffset++;
                    listPosition++;
                } else {
                    reportAdFillFail(firstScreenAdPos, followingScreenAdSeparation, followingScreenAdPos);
                }
            } else if (!firstAdPending && !followAdPending && itemsSinceAd >= (followingScreenAdSeparation - 1)) {
                if (AdManager2.getInstance().canShowAd(adInfo, adPositionOffset)) {
                    appendAdPlaceholder(returnItems);
                    adPositionOffset++;
                    listPosition++;
                } else {
                    reportAdFillFail(firstScreenAdPos, followingScreenAdSeparation, followingScreenAdPos);
                }
            }
            returnItems.add(item);
        }
        return returnItems;
    }

    /**
     * Resetting itemsSinceAd here is what spaces the ads; a failed fill never reaches this.
     */
    public final void appendAdPlaceholder(List<Object> items) {
        itemsSinceAd = 0;
        items.add(new Placeholder3());
    }

    public final void notifyFail(int code, String message, NativeResponse response) {
        if (gridParams != null && gridParams.mListener != null) {
            // With no response the listener gets a null map; otherwise the map holds only req_id.
            if (response == null) {
                gridParams.mListener.onDPRequestFail(code, message, null);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", response.getRequestId());
                gridParams.mListener.onDPRequestFail(code, message, map);
            }
        }
    }

    /**
     * Does nothing when no listener is set. A null response or an empty item list is reported as
     * failure code -3.
     */
    public final void notifyResult(NativeResponse response) {
        if (gridParams != null && gridParams.mListener != null) {
            if (response == null) {
                gridParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                return;
            }
            List<CardItem> videoItems = response.getItems();
            if (videoItems == null || videoItems.isEmpty()) {
                gridParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                return;
            }
            List<Map<String, Object>> result = new ArrayList<>();
            Map<String, Object> data = new HashMap<>();
            for (CardItem item : videoItems) {
                data.put("req_id", response.getRequestId());
                data.put("group_id", item.getGroupId());
                data.put("title", item.getTitle());
                data.put("video_duration", item.getVideoDuration());
                data.put("video_size", item.getVideoSize());
                data.put("category", item.getCategory());
                if (item.getAuthor() != null) {
                    data.put("author_name", item.getAuthor().getName());
                }
                result.add(data);
                // A fresh map for each item keeps the entries in result separate.
                data = new HashMap<>();
            }
            gridParams.mListener.onDPRequestSuccess(result);
        }
    }

    public final void reportAdFillFail(int firstScreenAdPos, int followingScreenAdSeparation, int followingScreenAdPos) {
        // Metrics are reported every time, including the current listPosition. The ad listener is
        // told only when gridParams, its ad listener and adInfo are all non-null.
        AdMetrics.getInstance().reportFillFail(adInfo, firstScreenAdPos, followingScreenAdSeparation, followingScreenAdPos, listPosition);
        if (gridParams != null && gridParams.mAdListener != null && adInfo != null) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("ad_id", adInfo.getAdId());
            extras.put("ad_first_pos", firstScreenAdPos);
            extras.put("ad_follow_sep", followingScreenAdSeparation);
            extras.put("ad_follow_pos", followingScreenAdPos);
            gridParams.mAdListener.onDPAdFillFail(extras);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is handled. Removing further queued copies of it means one delivery per
        // pending result.
        if (msg.what == 1) {
            handler.removeMessages(1);
            loading = false;
            // If no view is attached, pendingAd is kept for a later message 1; loading is cleared
            // either way.
            if (view != null && pendingAd != null) {
                AdLogger.log("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                view.onLoadFinished(pendingAd.firstAd, insertAds(pendingAd.response.getItems()));
                pendingAd = null;
            }
        }
    }

    /**
     * Holds a finished response and its firstAd flag until message 1 delivers them to the view.
     */
    static class PendingAd {
        public boolean firstAd;
        public NativeResponse response;

        public PendingAd(boolean firstAd, NativeResponse response) {
            this.firstAd = firstAd;
            this.response = response;
        }
    }
}
