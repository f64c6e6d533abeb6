package unnamed;

import android.os.AsyncTask;

import com.android.droi.searchbox.request.HttpUtils;

/**
 * Report calls whose answer only goes to the log: a failure gives an empty text.
 */
public class HttpTaskHelper {

    public HttpTaskHelper(boolean json) {
    }

    public String post(String url, String body, String tag) {
        try {
            return HttpUtils.post(url, body);
        } catch (Exception e) {
            SearchLog.e(tag, "post err:" + e);
            return "";
        }
    }

    /** The GET answer's text; "" when the call fails. */
    public static String requestAction(String url, String tag) {
        try {
            return HttpUtils.get(url);
        } catch (Exception e) {
            SearchLog.e(tag, "get " + url + " err:" + e);
            return "";
        }
    }

    /** Posts the body to the url; the answer, or "" when the call fails. */
    public static String send(String url, String body, String contentType, String charset, String tag) {
        return new HttpTaskHelper(true).post(url, body, tag);
    }

    /** Reports an ad event by GETting its url; the answer, or "". */
    public String sendReport(String url, String tag) {
        return requestAction(url, tag);
    }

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
            try {
                return HttpUtils.get(url);
            } catch (Exception e) {
                SearchLog.e(tag, "get err:" + e);
                return "";
            }
        }
    }
}
