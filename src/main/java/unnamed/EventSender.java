/*
 * Process-wide singleton that hands feed, statistic, JSON, object-list, video-status, SDK-URL and
 * digg requests to their API helper classes, with each result delivered through the
 * ResponseCallback3 passed in. Most statistic senders pass StatsReporter.copyOf(params) rather
 * than the caller's reporter, and a few then set a category or scene on it. sendRawEvent passes
 * the caller's reporter through as given, and sendDrawEvent builds a new one.
 */
package unnamed;

import java.util.Locale;

public final class EventSender {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile EventSender instance = null;

    /**
     * The first check skips the lock once the instance exists; the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static EventSender getInstance() {
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender();
                }
            }
        }
        return instance;
    }

    public void fetchFeed(String extraJson, long maxCursor,
                          long ts, ResponseCallback3<NativeResponse> callback) {
        ApiRequestHelper.request(extraJson, maxCursor, ts, callback);
    }

    /**
     * Unlike the other statistic senders, which call StatisticSendApi.request, this one calls
     * StatisticSendApi.fetch.
     */
    public void sendFeedEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatsReporter paramsBuilder = StatsReporter.copyOf(params);
        StatisticSendApi.fetch(callback, paramsBuilder);
    }

    /**
     * Passes the caller's reporter object itself, without the copyOf step that the neighbouring
     * senders use.
     */
    public void sendRawEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatisticSendApi.request(callback, params);
    }

    public void sendDetailEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatsReporter paramsBuilder = StatsReporter.copyOf(params);
        StatisticSendApi.request(callback, paramsBuilder);
    }

    public void sendShareEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatsReporter paramsBuilder = StatsReporter.copyOf(params);
        StatisticSendApi.request(callback, paramsBuilder);
    }

    public void sendEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatsReporter paramsBuilder = StatsReporter.copyOf(params);
        StatisticSendApi.request(callback, paramsBuilder);
    }

    /**
     * Same path as sendEvent, except that the category on the reporter returned by copyOf is set
     * to video_single_card before sending.
     */
    public void sendSingleCardEvent(ResponseCallback3<NativeResponse> callback, StatsReporter params) {
        StatsReporter paramsBuilder = StatsReporter.copyOf(params);
        paramsBuilder.setCategory("video_single_card");
        StatisticSendApi.request(callback, paramsBuilder);
    }

    /**
     * Takes no reporter from the caller; it creates one and sets the hotsoon_video_detail_draw
     * scene and the draw flag.
     */
    public void sendDrawEvent(final ResponseCallback3<NativeResponse> callback) {
        StatsReporter paramsBuilder = StatsReporter.create();
        paramsBuilder.setScene("hotsoon_video_detail_draw");
        paramsBuilder.setDraw(true);
        StatisticSendApi.request(callback, paramsBuilder);
    }

    public void fetchJson(ResponseCallback3<JsonHolder> listener) {
        JsonApi.request(listener);
    }

    public void parseResponses(ResponseCallback3<JsonResponse> listener, String[] jsonRequests) {
        ResponseParser2.parse(listener, jsonRequests);
    }


    public void fetchObjectList(String ac, String params, ResponseCallback3<ObjectListAdapter> listener) {
        ObjectListApi.request(ac, params, listener);
    }

    public void fetchVideoStatus(String videoId, int videoType, long start, String status, String playAuth,
                                 ResponseCallback3<VideoStatus> listener) {
        VideoStatusApi.request(videoId, videoType, start, status, playAuth, listener);
    }

    public void fetchSdkUrl(ResponseCallback3<SdkUrlHolder> listener) {
        SdkUrlApi.request(listener);
    }

    public void digg(String contentId, long extJson, ResponseCallback3<AdRequestConfig2> listener) {
        DiggApi.digg(contentId, extJson, listener);
    }

    public void undigg(String contentId, long extJson, ResponseCallback3<AdRequestConfig2> listener) {
        DiggApi.undigg(contentId, extJson, listener);
    }

    /**
     * Fills the format string returned by HeaderProvider with the id as the first argument and the
     * encoded json as the second; Locale.getDefault() governs how any number conversions in that
     * format render the id.
     */
    public static String formatUrl(String json, long id) {
        return String.format(Locale.getDefault(), HeaderProvider.getUrlFormat(), id,
                PartnerUtils.encode(json));
    }
}
