/*
 * HTTP callback that retries failed calls and turns successful responses into parsed results. On
 * failure other than SocketException, it re-enqueues the same request with itself as the callback.
 * It does so only while the owner's retry count is below its maximum and the remaining count is
 * positive; otherwise it reports the failure. On a response it checks for cancellation, parses the
 * body by the callback's declared type, and posts the result to the owner's handler. Any throw is
 * reported as an exception, and the body is closed in every case.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetryCallback implements HttpCallback {

    public final RequestBuilder owner;
    public final AbstractCallback callback;

    public RetryCallback(RequestBuilder owner, AbstractCallback callbackWrapper) {
        this.owner = owner;
        this.callback = callbackWrapper;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        // A SocketException skips the retry check and falls through to the failure report.
        if (e instanceof SocketException) {
            // SocketException 不再重试
        } else if (RequestBuilder.getRetryCount(owner) < RequestBuilder.getMaxRetryCount(owner)
                && RequestBuilder.getRemainingCount(owner) > 0) {
            // The count is bumped before re-enqueueing. For example, with a maximum of 2, the
            // third failure is reported instead of retried.
            RequestBuilder.incrementRetryCount(owner);
            RequestBuilder.getClient(owner).newCall(call.request()).enqueue(this);
            return;
        }
        // A null exception gives the message "unknown".
        String msg = (e != null) ? ("unknown:" + e.toString()) : "unknown";

        RequestBuilder.notifyFailure(owner, callback, -1, msg, e);
    }

    @Override
    public void onResponse(HttpCall call, RawResponse rawResponse) throws IOException {
        try {
            if (call.isCanceled()) {
                RequestBuilder.notifyCanceled(owner, callback, -1, "cancel", new IOException("Canceled!"));
                return;
            }

            if (rawResponse.isSuccessful()) {
                int statusCode = rawResponse.code();
                String statusMsg = rawResponse.message();
                // With no callback, a successful body is neither parsed nor delivered, though it
                // is still closed below.
                if (callback != null) {
                    Class clazz = callback.getResponseType();

                    Object body;
                    // The declared response type picks the parser: JSONObject, JSONArray, or the
                    // generic body parser for anything else.
                    if (clazz == JSONObject.class) {
                        body = ResponseParser.parseJsonObject(rawResponse.body());
                    } else if (clazz == JSONArray.class) {
                        body = ResponseParser.parseJsonArray(rawResponse.body());
                    } else {
                        body = ResponseParser.parseBody(rawResponse.body());
                    }

                    HttpResponse httpResponse = HttpResponse.create(owner, body);
                    httpResponse.setCode(statusCode);
                    httpResponse.setMessage(statusMsg);
                    httpResponse.setHeaders(ResponseParser.getHeaders(rawResponse));

                    // The response reaches the callback on the handler's thread, through
                    // DeliverResponseTask.
                    RequestBuilder.getHandler(owner).post(new DeliverResponseTask(this, httpResponse));
                }
            } else {
                RequestBuilder.notifyError(owner, callback, rawResponse.code(), rawResponse.message(), null);
            }
        } catch (Throwable t) {
            String msg = "known:" + t.toString();
            RequestBuilder.notifyException(owner, callback, -1, msg, t);

        } finally {
            try {
                // Errors while closing are swallowed so they cannot replace the outcome already
                // reported.
                rawResponse.body().close();
            } catch (Throwable ignores) {
            }
        }
    }
}
