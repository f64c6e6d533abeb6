/*
 * Turns a raw string HTTP response into an ApiResult and routes it to a ResponseCallback3.
 * Successful results go to onSuccess and others to onError with the result's code and a message. A
 * parse failure goes to onError with -2, and a transport failure goes to onError with the
 * failure's own code and message.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A null callback is allowed; every result is then dropped.
 */
public final class ApiResultCallbackAdapter extends AbstractCallback<String> {

    public final ResponseCallback3 callback;

    public ApiResultCallbackAdapter(ResponseCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse<String> response) {
        try {
            // Null or malformed data throws here and ends in the catch with -2.
            ApiResult result = ResponseParser2.parseResult(JsonUtils.parse(response.data));
            if (result.isSuccess()) {
                if (callback != null) {
                    // An exception thrown by onSuccess is caught below and turned into
                    // onError(-2), so one response can reach both methods; an exception from that
                    // second call leaves this method.
                    callback.onSuccess(result);
                }
            } else {

                // An empty server message falls back to the text registered for the code.
                int errCode = result.getCode();
                String errMsg = result.getMessage();
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = ErrorCodes.getMessage(errCode);
                }

                if (callback != null) {
                    // Server-side errors pass the parsed result, so the callback can read more
                    // than the code and the message.
                    callback.onError(errCode, errMsg, result);
                }
            }
        } catch (Throwable e) {
            //解析或回调中出现任何异常时，按错误码 -2 回调
            if (callback != null) {
                // Exceptions thrown by the callback itself also end here, so it can be called
                // again with -2.
                callback.onError(
                        -2,
                        ErrorCodes.getMessage(-2),
                        null);
            }
        }
    }

    @Override
    public void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable exception) {
        if (callback != null) {
            // Transport failures pass a null result.
            callback.onError(errorCode, errorMsg, null);
        }
    }
}
