/*
 * Times an HTTP request and logs its outcome to StatsLogger before forwarding it to an optional
 * ResponseCallback3. Duration runs from the inherited startTime to the moment onFailure or
 * onResponse runs. The response body is parsed as JSON into a NativeResponse. Success goes to
 * onSuccess; a non-success code or any throwable goes to onFailure.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

public final class TimedStringCallback extends AbstractCallback<String> {
    public final EventParams stats;
    public final ResponseCallback3 callback;

    public TimedStringCallback(EventParams stats, ResponseCallback3 callback) {
        this.stats = stats;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpRequest request, int errorCode, String message, Throwable throwable) {
        // Transport failures have no parsed response, so the result and response passed on are
        // null.
        long diff = SystemClock.elapsedRealtime() - this.startTime;
        StatsLogger.logFailure(this.stats, diff, null, errorCode, message, throwable);
        if (this.callback != null) {
            this.callback.onFailure(errorCode, message, null);
        }

    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse<String> response) {
        long diff = SystemClock.elapsedRealtime() - this.startTime;
        String result = null;

        try {
            NativeResponse nativeresponse = ResultParser.parse(JsonUtils.parse(response.body));
            result = nativeresponse.getResult();
            if (nativeresponse.isSuccess()) {
                StatsLogger.logSuccess(this.stats, diff, result, nativeresponse);
                if (this.callback != null) {
                    this.callback.onSuccess(nativeresponse);
                }

                return;
            }

            int code = nativeresponse.getCode();
            String message = nativeresponse.getMessage();
            // The server's message wins; an empty one falls back to the text ErrorCodes gives for
            // the code.
            if (TextUtils.isEmpty(message)) {
                message = ErrorCodes.getMessage(code);
            }

            StatsLogger.logFailure(this.stats, diff, result, code, message, null);
            if (this.callback != null) {
                this.callback.onFailure(code, message, nativeresponse);
            }
        } catch (Throwable e) {
            // Any throwable in the block, including one from the callback's onSuccess, is reported
            // as code -2 with ErrorCodes' message; result holds whatever was read before it, often
            // null.
            StatsLogger.logFailure(this.stats, diff, result, -2, ErrorCodes.getMessage(-2), e);
            if (this.callback != null) {
                this.callback.onFailure(-2, ErrorCodes.getMessage(-2), null);
            }
        }

    }
}
