/*
 * Every download the WebView starts opens TN_DownloadActivity after a verbose log line. The user
 * agent and content disposition are dropped, and the length is only logged.
 */
package unnamed;

import android.content.Intent;
import android.webkit.DownloadListener;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.TN_DownloadActivity;

/**
 * Hands a download the page starts to the download manager's entry screen, with its url and
 * mime type.
 */
public class PageDownloadListener implements DownloadListener {
    public final Activity_WebView_Activity activity;

    public PageDownloadListener(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        SearchLog.v("awbv", "onDownloadStart url:" + url + ", mimeType:" + mimetype + ", contentLength:" + contentLength);
        Intent intent = new Intent(activity, TN_DownloadActivity.class);
        intent.putExtra("downloadUrl", url);
        intent.putExtra("mimetype", mimetype);
        // Started from the viewer activity itself, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
