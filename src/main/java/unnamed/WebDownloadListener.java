/*
 * Handles a web view's download requests for a search fragment. It starts a download using the
 * URL, the fragment's activity and the MIME type, then logs all request details. The user agent,
 * content disposition and content length are only logged, never used to download.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.android.droi.searchbox.download.DownloadUtil;

public class WebDownloadListener implements DownloadListener {
    public final SearchFragment fragment;

    public WebDownloadListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        DownloadUtil.startDownload(url, fragment.getActivity(), mimetype);
        SearchLog.v("app_xb url:" + url + ", userAgent:" + userAgent
                + ", contentDisposition:" + contentDisposition
                + ",mimeType: " + mimetype
                + ", contentLength:" + contentLength);
    }
}
