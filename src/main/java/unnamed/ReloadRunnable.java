/*
 * Clears the WebView's back/forward list when the activity still holds a WebView; with none, the
 * run does nothing.
 */
package unnamed;

import com.android.droi.searchbox.Activity_WebView_Activity;

/**
 * Posted after a new intent's page starts loading: drops the earlier pages from the back list, so
 * back leaves the viewer instead of returning to the previous intent's page.
 */
public class ReloadRunnable implements Runnable {
    public final Activity_WebView_Activity activity;

    public ReloadRunnable(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Activity_WebView_Activity.getWebView(activity) != null) {
            Activity_WebView_Activity.getWebView(activity).clearHistory();
        }
    }
}
