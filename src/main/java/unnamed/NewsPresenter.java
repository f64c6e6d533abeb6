/*
 * Drives a news feed list: it sends open, refresh and load-more requests through EventSender,
 * reports start, success and failure to the widget's listener, and inserts ad placeholders among
 * the returned cards. init must run before request and bindAdInfo, since both read the widget
 * params it stores. A requesting flag admits one request at a time; handling message 1 on the
 * main-thread handler clears it and delivers any parked PendingAd to the view. The ad counters and
 * first and second ad flags persist across pages, so ad spacing continues from one load to the
 * next.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewsPresenter extends BasePresenter<NewsView>
        implements MessageHandler.HandlerCallback, ChannelCallback {

    /**
     * Whether the first and second ad slots are still open; each is cleared once its turn comes,
     * whether or not an ad filled it, and is never set back here.
     */
    public boolean firstAdPending = true;
    public boolean secondAdPending = true;
    /**
     * Result parked for delivery by message 1, which passes it to the view and then clears it.
     */
    public PendingAd pendingAd;
    /**
     * Cards counted since the last ad placeholder; appendAdPlaceholder resets it, and it carries
     * over between insertAds calls.
     */
    public int itemCount = 0;
    /**
     * Zero-based feed index of the last card added, placeholders included; it starts at -1 so the
     * first card is 0, and fill-failure reports carry it.
     */
    public int positionCounter = -1;
    public NewsLogger newsAdapter;
    /**
     * While true, request reports type 0, open, whatever the refresh flag says.
     */
    public boolean firstLoad = true;
    public boolean autoRefresh = false;

    public String category;
    public DPWidgetNewsParams params;
    public AdRequest adConfig;
    public String adSlotId;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    public MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    public boolean requesting = false;
    public CardEventListener dataListener = new DataListenerImpl(this);

    /**
     * Per-request timers keyed by the hashCode of each request's callback; removeRequestTimer
     * drops an entry.
     */
    public Map<Integer, RequestTimer> requestMap = new ConcurrentHashMap<>();

    @Override
    public void attachView(NewsView view) {
        super.attachView(view);
        DpEventBus.getInstance().register(dataListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        DpEventBus.getInstance().unregister(dataListener);
        // Clearing all messages stops a queued message 1 from reaching a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    public void loadMore(String from, int uiType) {
        request(false, from, uiType);
    }

    public void refresh(String from, int uiType) {
        request(true, from, uiType);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Drops any further queued message 1 so a parked result is delivered once; the
                // view check below also covers a detached presenter.
                handler.removeMessages(1);
                requesting = false;
                if (view != null && pendingAd != null) {
                    AdLogger.log("NewsPresenter", "news msg: first ad come");
                    view.onNewsLoaded(pendingAd.success, insertAds(pendingAd.response.getItems()));
                    pendingAd = null;
                }
                break;
            default:
                break;
        }
    }

    public void init(DPWidgetNewsParams params, String category, NewsLogger newsLogger, boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        this.newsAdapter = newsLogger;
        this.category = category;
        this.params = params;
    }

    public void bindAdInfo(AdRequest adRequest) {
        // A supplied request wins; a default is built only when none is given and init has stored
        // params. Example: a 360 dp screen with padding 16 gives an express width of 360 - 2*16 =
        // 328.
        if (adRequest == null && params != null) {
            AdRequest config = AdRequest.create(params.mScene);
            config.setCodeId(params.mNewsListAdCodeId);
            config.setWidgetHash(params.hashCode());
            config.setCategory(category);
            int screenWidth = AdUtils.toDp(AdUtils.getScreenWidth(AdManager.getContext()));
            int padding = params.mPadding;
            int expW = screenWidth - padding * 2;
            config.setExpressWidth(expW);
            config.setExpressHeight(0);
            this.adConfig = config;
        } else {
            this.adConfig = adRequest;
        }

        // save ad id
        if (this.adConfig != null) {
            adSlotId = adConfig.getAdId();
        }
    }

    public final void request(boolean refresh, String channel, final int style) {
        // Overlapping refresh or load-more calls are dropped, not queued.
        if (requesting) {
            return;
        }
        requesting = true;
        if (this.params != null && this.params.mListener != null) {
            this.params.mListener.onDPRequestStart(null);
        }
        // Type and action name: 0 and open on the first load, otherwise 1 and refresh, or 2 and
        // loadmore.
        int refreshType;
        String refreshDesc;
        if (firstLoad) {
            refreshType = 0;
            refreshDesc = "open";
        } else if (refresh) {
            refreshType = 1;
            refreshDesc = "refresh";
        } else {
            refreshType = 2;
            refreshDesc = "loadmore";
        }

        NewsResponseCallback callback = new NewsResponseCallback(this, refresh);
        // Each request builds a new callback, so each gets its own timer entry under that
        // callback's hash.
        int key = callback.hashCode();
        RequestTimer timer = getOrCreateTimer(key);
        timer.start();
        timer.setRequestType(refreshType);
        EventParams eventParams = EventParams.create();
        eventParams.setChannel(channel);
        eventParams.setAction(refreshDesc);
        // Style 2 also tags the feed style as single_feed; a style other than 1 or 2 sends no
        // request. Both paths read params.mScene, so init must have supplied params.
        if (style == 2) {
            EventSender sender = EventSender.getInstance();
            eventParams.setFeedStyle("single_feed");
            eventParams.setScene(params.mScene);
            sender.requestNews(callback, eventParams);
        } else if (style == 1) {
            EventSender sender = EventSender.getInstance();
            eventParams.setScene(params.mScene);
            sender.requestNews(callback, eventParams);
        }
    }

    /**
     * Returns null for null input; otherwise the cards with a Placeholder3 inserted before each
     * card that reaches a threshold, and count, passed to hasAd, is the number of ads placed in
     * this call. Example with first position 3, follow position 5, follow separation 4, ads always
     * available and fresh state: c1 c2 P c3 c4 c5 c6 P c7 c8 c9 P c10, as itemCount reaches 3,
     * then 4, then 3 after each reset. When hasAd is false the count is not reset, so a regular
     * slot reports a fill failure on every following card until an ad is available.
     */
    public final List<Object> insertAds(List<CardItem> items) {
        if (items == null) {
            return null;
        }

        List<Object> cards = new ArrayList<>();
        int count = 0;
        // 广告参数
        int firstInterval = AdSettings.getInstance().getAdFirstPos();
        int interval = AdSettings.getInstance().getAdFollowSep();
        int bigInterval = AdSettings.getInstance().getAdFollowPos();

        for (CardItem item : items) {
            // 计数
            itemCount++;
            positionCounter++;
            if (firstAdPending && itemCount >= firstInterval) {
                // 首条广告时机到了
                firstAdPending = false;
                if(AdManager2.getInstance().hasAd(adConfig, count)) {
                    appendAdPlaceholder(cards);
                    positionCounter++;
                    count++;
                } else {
                    reportAdFillFail(firstInterval, interval, bigInterval);
                }

            } else if (!firstAdPending && secondAdPending && itemCount >= bigInterval - 1) {
                // 次条广告时机到了
                secondAdPending = false;
                if(AdManager2.getInstance().hasAd(adConfig, count)) {
                    appendAdPlaceholder(cards);
                    positionCounter++;
                    count++;
                } else {
                    reportAdFillFail(firstInterval, interval, bigInterval);
                }

            } else if (!firstAdPending && !secondAdPending && itemCount >= interval - 1) {
                // 普通广告时机到了
                if(AdManager2.getInstance().hasAd(adConfig, count)) {
                    appendAdPlaceholder(cards);
                    positionCounter++;
                    count++;
                } else {
                    reportAdFillFail(firstInterval, interval, bigInterval);
                }

            }

            // 信息流卡片
            cards.add(item);
        }
        return cards;
    }

    /**
     * Resets itemCount so the next slot is measured from this placeholder.
     */
    public final void appendAdPlaceholder(List<Object> cards) {
        itemCount = 0;
        cards.add(new Placeholder3());
    }

    /**
     * AdMetrics always gets the report; the widget's ad listener hears only when it and adConfig
     * exist. The local map named params hides the field, hence this.params for the listener.
     */
    public final void reportAdFillFail(int firstInterval, int interval, int bigInterval) {
        AdMetrics.getInstance().reportFillFail(adConfig, firstInterval, interval, bigInterval, positionCounter);
        if(params != null && params.mAdListener != null && adConfig != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", adConfig.getAdId());
            params.put("ad_first_pos", firstInterval);
            params.put("ad_follow_sep", interval);
            params.put("ad_follow_pos", bigInterval);
            this.params.mAdListener.onDPAdFillFail(params);
        }
    }

    /**
     * Outcome and response held between their arrival and delivery by message 1.
     */
    static class PendingAd {

        public boolean success;
        public NativeResponse response;

        public PendingAd(boolean success, NativeResponse response) {
            this.success = success;
            this.response = response;
        }
    }

    /**
     * A null response or an empty item list is reported as failure -3; otherwise there is one map
     * per card, each carrying the response's request id, with author_name only when the card has
     * an author.
     */
    public final void notifyResult(NativeResponse response) {
        if (params != null && params.mListener != null) {
            if(response == null) {
                params.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                return;
            }
            List<CardItem> cardItems = response.getItems();
            if (cardItems == null || cardItems.isEmpty()) {
                params.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
            } else {
                List<Map<String, Object>> params = new ArrayList<>();
                Map<String, Object> result = new HashMap<>();
                for (CardItem item : cardItems) {
                    result.put("req_id", response.getRequestId());
                    result.put("group_id", item.getGroupId());
                    result.put("title", item.getTitle());
                    result.put("video_duration", item.getVideoDuration());
                    result.put("video_size", item.getVideoSize());
                    result.put("category", item.getCategory());
                    if(item.getAuthor() != null) {
                        result.put("author_name", item.getAuthor().getName());
                    }
                    params.add(result);
                    // A new map per card keeps each entry in the list distinct.
                    result = new HashMap<>();
                }
                this.params.mListener.onDPRequestSuccess(params);
            }
        }
    }

    public final void notifyFail(int errCode, String errMsg, NativeResponse response) {
        if (params != null && params.mListener != null) {
            // Without a response the failure carries no extra data; with one, it carries only the
            // request id.
            if (response == null) {
                params.mListener.onDPRequestFail(errCode, errMsg, null);
            } else {
                Map<String, Object> result = new HashMap<>();
                result.put("req_id", response.getRequestId());
                params.mListener.onDPRequestFail(errCode, errMsg, result);
            }
        }
    }

    /**
     * Measures request latency with elapsedRealtime, which is monotonic and unaffected by
     * wall-clock changes.
     */
    static class RequestTimer {
        public long startTime;
        public int requestType;

        public RequestTimer() {}

        public RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        public RequestTimer setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public long elapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }
    }

    @NonNull
    public final RequestTimer getOrCreateTimer(int key) {
        // Returns the stored timer for the key, or creates and stores one, so the result is never
        // null.
        RequestTimer timer = requestMap.get(key);
        if (timer == null) {
            timer = new RequestTimer();
            requestMap.put(key, timer);
        }
        return timer;
    }

    public final void removeRequestTimer(int key) {
        requestMap.remove(key);
    }
}
