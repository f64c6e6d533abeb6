/*
 * Reports the outcome of a cloud-sync request to the listener and request parameters saved at
 * construction. Success syncs any returned items to the shelf and reports code 0, and failure
 * reports code 1001.
 */
package unnamed;

public class CloudSyncCallback2 implements Callback2 {

    public final CallbackBase listener;
    public final RequestParams requestParams;

    public CloudSyncCallback2(CloudSyncHelper helper, final CallbackBase listener, final RequestParams requestParams) {
        this.listener = listener;
        this.requestParams = requestParams;
    }

    @Override
    public void onSuccess(Object obj) {
        Payload data = (Payload) obj;
        // A null or empty payload skips logging and syncing, but success is still reported below.
        if (data != null && data.items != null && data.items.size() > 0) {
            ExceptionLogger.log("NovelCloudSync", Strings.builder("onSuccess").append(data.toString()).toString());
            if (data.items != null && !data.items.isEmpty()) {
                ShelfLoader.syncItems(data.items);
            }
        }
        UrlUtil.INSTANCE.deliverResult(listener, requestParams, UrlUtil.INSTANCE.buildResult(0));
    }

    @Override
    public void onFailure() {
        UrlUtil.INSTANCE.deliverResult(listener, requestParams, UrlUtil.INSTANCE.buildResult(1001));
    }
}
