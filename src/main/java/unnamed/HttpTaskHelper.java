/*
 * Wraps HttpUtils for the ad-report and data calls. The instance and static helpers catch
 * IOException, log it under the caller's tag and return a fallback string instead of throwing.
 * Only request lets the exception reach its caller. HttpGetTask runs the same GET on an AsyncTask
 * worker.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.droi.searchbox.request.HttpUtils;

import java.io.IOException;

/**
 * The report and data calls' HTTP client: posts a JSON body or GETs a URL and returns the
 * server's answer.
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

    /** The GET answer's text; "" when the call fails. */
    public static String requestAction(String url, String tag) {
        try {
            return HttpUtils.get(url);
        } catch (IOException e) {
            SearchLog.e(tag, "get " + url + " err:" + e);
            // An empty reply and a failed call both come back as "", so a caller can't tell them
            // apart from the result alone.
            return "";
        }
    }

    /** Posts the body to the url; the answer, or "" when the call fails. */
    public static String send(String url, String body, String contentType, String charset, String tag) {
        // This goes through post, so a failed call returns the exception's text rather than "".
        return new HttpTaskHelper(true).post(url, body, tag);
    }

    /** Reports an ad event by GETting its url; the answer, or "". */
    public String sendReport(String url, String tag) {
        return requestAction(url, tag);
    }

    /**
     * Returns exactly what requestAction returns for the same url and tag.
     */
    public static String fetch(String url, String tag) {
        return requestAction(url, tag);
    }

    /** GET of the url off the main thread. */
    public static class HttpGetTask extends AsyncTask<Void, Void, String> {
        public final String url;
        public final String tag;

        public HttpGetTask(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        @Override
        public String doInBackground(Void... voids) {
            // Runs on the AsyncTask worker, so a failed GET reaches the task's result as "".
            return requestAction(url, tag);
        }
    }
}
