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
