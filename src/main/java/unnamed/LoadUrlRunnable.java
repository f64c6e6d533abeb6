/*
 * Runnable that loads the stored URL into the activity's WebView when it runs, and skips the load
 * if the activity has no WebView set at that moment.
 */
package unnamed;

import android.webkit.WebView;

import com.huawei.opendevice.open.BaseWebActivity;

public class LoadUrlRunnable implements Runnable {
    public final BaseWebActivity activity;
    public final String url;

    public LoadUrlRunnable(BaseWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        WebView view = activity.g;
        if (view != null) {
            view.loadUrl(url);
        }
    }
}
