/*
 * Runs a network fetch for a NetTask and stores its outcome on the task through setResult. execute
 * gets the shared NetEngine's HttpCaller, sends the task's URL, params and headers, and copies the
 * response headers onto the task. On HTTP 200 it sets a result wrapping the byte body and submits
 * a DecodeRunnable to the engine's executor. Any other status, or a thrown exception, goes through
 * reportError.
 */
package unnamed;

import com.bytedance.sdk.component.image.ResultType;

public class NetRequestHandler extends ReaderBaseCallback {

    @Override
    public String getName() {
        return "net_request";
    }

    @Override
    public void execute(final NetTask task) {
        final NetEngine engine = NetEngine.getInstance();
        HttpCaller caller = engine.getCaller();
        task.setStarted(false);
        try {
            HttpRequest request = new HttpRequest(task.getUrl(), task.getParams(), task.getHeaders());
            HttpResult result = caller.call(request);
            final int statusCode = result.getStatusCode();
            task.setResponseHeaders(result.getHeaders());

            if (result.getStatusCode() == 200) {
                final byte[] body = (byte[]) result.getBody();
                final boolean isGif = isGif(body);
                if (task.getResultType() != ResultType.RAW && !isGif) {
                    task.setResult((new RawResult(body, result)));
                } else {
                    task.setResult((new DecodedResult(body, result, isGif)));
                }
                engine.getExecutor().submit(new DecodeRunnable(this, task, isGif, engine, body));
            } else {
                Logger.log(String.valueOf(result));
                // A non-200 response may carry the failure cause as its body; any other body type
                // is passed on as a null throwable.
                Throwable throwable = (result.getBody() instanceof Throwable) ? (Throwable) result.getBody() : null;
                reportError(statusCode, result.getMessage(), throwable, task);
            }
        } catch (Throwable e) {
            // Catches Throwable, so errors from building the request or from the call itself are
            // also reported, with code 1004.
            reportError(1004, "net request failed!", e, task);
        }
    }

    /**
     * Returns false for null input or input shorter than 3 bytes, so an empty body is never
     * treated as a GIF.
     */
    public static boolean isGif(byte[] data) {
        if (data != null && data.length >= 3) {
            return data[0] == 0x47 && data[1] == 0x49 && data[2] == 0x46; // "GIF"
        }
        return false;
    }

    /**
     * Replaces whatever result the task held with an ErrorResult carrying the code, message and
     * cause.
     */
    public final void reportError(int code, String message, Throwable exeception, NetTask task) {
        ErrorResult error = new ErrorResult(code, message, exeception);
        task.setResult(error);
    }
}
