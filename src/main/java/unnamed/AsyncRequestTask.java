/*
 * Runs one blocking HttpTaskHelper request with the stored arguments and gives the resulting
 * string to the callback. The callback runs on the current thread, or is posted through
 * HttpTaskHelper.handler when postToMainThread is set.
 */
package unnamed;

import java.util.Map;

public final class AsyncRequestTask implements Runnable {
    public AsyncRequestTask(String url, String action, Map params, String tag, String cacheKey, HttpTaskHelper.ResultCallback callback, boolean post2UI) {
        this.url = url;
        this.action = action;
        this.params = params;
        this.tag = tag;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.postToMainThread = post2UI;
    }
    public final String url;
    public final String action;
    public final Map params;
    public final String tag;
    public final String cacheKey;
    public final HttpTaskHelper.ResultCallback callback;
    public final boolean postToMainThread;
    @Override
    public void run() {
        String result = HttpTaskHelper.request(url, action, params, tag, cacheKey);
        // Without a callback the request still runs, and its result is dropped.
        if (callback != null) {
            if (postToMainThread) {
                HttpTaskHelper.handler.post(new StringDispatchRunnable(AsyncRequestTask.this, result));
            } else {
                callback.onResult(result);
            }
        }
    }
}
