package unnamed;

import com.android.droi.searchbox.request.HttpUtils;

import java.io.IOException;

/**
 * The report calls' HTTP client: posts a JSON body and returns the server's answer.
 */
public class HttpTaskHelper {
    public final boolean json;

    public HttpTaskHelper(boolean json) {
        this.json = json;
    }

    /** The background update query: posts the body and returns the answer (headers and key unused). */
    public static String request(String url, String body, java.util.Map<String, String> headers, String appKey, boolean json) throws IOException {
        return HttpUtils.post(url, body);
    }

    /** The answer's text; the error's text when the call fails. */
    public String post(String url, String body, String tag) {
        try {
            return HttpUtils.post(url, body);
        } catch (IOException e) {
            SearchLog.e(tag, "post " + url + " err:" + e);
            return e.toString();
        }
    }
}
