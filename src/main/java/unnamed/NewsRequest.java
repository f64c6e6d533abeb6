/*
 * Wraps one news-category request. It copies params and categoryId from a NewsSource. request()
 * then sends that category and the source's extra through EventSender with a NewsRequestCallback
 * tied to this object.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

public class NewsRequest {

    public Callback2 callback;
    public NewsSource source;
    public String categoryId;
    public DPWidgetNewsParams params;
    /**
     * Set by the first request() and never cleared in this class, so later calls return early.
     */
    public boolean requesting = false;

    public NewsRequest(NewsSource source, Callback2 request) {
        this.source = source;
        this.callback = request;
        if (this.source != null) {
            this.params = this.source.params;
            this.categoryId = source.categoryId;
        }
    }

    public void clear() {
        callback = null;
        params = null;
        source = null;
    }

    public void request() {
        if (requesting) {
            return;
        }
        requesting = true;
        EventSender sender = EventSender.getInstance();
        NewsRequestCallback requestCallback = new NewsRequestCallback(this);
        EventParams eventParams = EventParams.create();
        eventParams.setCategory(categoryId);
        // Needs a non-null source: after clear(), or with a null source, this dereference throws
        // NullPointerException.
        eventParams.setExtra(source.extra);
        sender.request(requestCallback, eventParams);
    }

    public interface Callback2 {

        void onResult(CardItem list);
    }
}
