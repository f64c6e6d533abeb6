/*
 * Performs a blocking GET through a shared OkHttp client and returns the response body as text. It
 * returns the literal {error} when the request fails or the response is unsuccessful.
 */
package unnamed;

import com.fenvezo.polyunion.util.Log;
import com.fenvezo.union.util.OKHttpClient;

import okhttp3.Request;
import okhttp3.Response;

public class HttpFetcher {

    public static String fetchUrlBody(String str) {
        Response response = null;
        try {
            response = OKHttpClient.getOkHttpClient().newCall(new Request.Builder().url(str).build()).execute();
            if (response != null && response.isSuccessful()) {
                String string = response.body().string();
                response.close();
                return string;
            }
        } catch (Exception e) {
            Log.e(e);
        } finally {
            // Runs on every path, including after an exception or an unsuccessful status, so the
            // response is always released.
            if (response != null) {
                response.close();
            }
        }
        // Reached both for non-2xx responses and for any exception, such as a malformed URL, so
        // callers can't tell the two cases apart.
        return "{error}";
    }
}
