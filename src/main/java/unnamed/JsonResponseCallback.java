/*
 * Turns an HTTP string response into an SdkUrlHolder for a ResponseCallback3 listener. Success
 * results get requestTag as their URL before onSuccess. Failure results go to onError with their
 * code and message, and transport failures pass straight through with a null result.
 */
package unnamed;

import android.text.TextUtils;

public final class JsonResponseCallback extends AbstractCallback<String> {
    public final ResponseCallback3 listener;

    public final String requestTag;

    public JsonResponseCallback(ResponseCallback3 listener, String requestTag) {
        this.listener = listener;
        this.requestTag = requestTag;
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse<String> response) {
        try {
            SdkUrlHolder result = ResponseParser.parse(JsonUtils.parse(response.data));
            if (result.isSuccess()) {
                result.setUrl(requestTag);
                if (null != listener) {
                    listener.onSuccess(result);
                }
            } else {
                int code = result.getCode();
                String message = result.getMessage();
                // An empty server message is replaced by the text ErrorCodes gives for the code.
                if (TextUtils.isEmpty(message)) {
                    message = ErrorCodes.getMessage(code);
                }
                if (null != listener) {
                    listener.onError(code, message, result);
                }
            }
        } catch (Throwable t) {
            if (null != listener) {
                listener.onError(-2, ErrorCodes.getMessage(-2), null);
            }
        }
    }

    @Override
    public void onFailure(HttpRequest request, int code, String reason, Throwable tr) {
        if (null != listener) {
            listener.onError(code, reason, null);
        }
    }
}
