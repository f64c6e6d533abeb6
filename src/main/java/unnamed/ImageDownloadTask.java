/*
 * A Callable, meant to run on an executor, that opens a connection to the image URL and returns
 * its Content-Length.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * The size of a long-pressed image of the browser search page (-1 when unknown), read off the
 * main thread before the download dialog opens.
 */
public class ImageDownloadTask implements Callable<Integer> {
    public final BrowserLongClickListener listener;
    public final String url;

    public ImageDownloadTask(BrowserLongClickListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public Integer call() {
        try {
            // getContentLength gives -1 when the header is missing, and a malformed URL or any I/O
            // error also ends as -1 through the catch.
            return ((HttpURLConnection) new URL(url).openConnection()).getContentLength();
        } catch (Exception e) {
            return -1;
        }
    }
}
