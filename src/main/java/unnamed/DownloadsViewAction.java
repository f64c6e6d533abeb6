/*
 * Toast click handler that opens the downloads view from the given activity through
 * ActivityUtils.startActivitySafely. It then logs a network_change confirm_toast_click event
 * through LoginManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import novel.core.base.ui.widget.toast.click.ToastClickCallback;

public class DownloadsViewAction implements ToastClickCallback {
    public final Activity activity;

    public DownloadsViewAction(NetworkChangeNotifier notifier, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openDownloads() {
        Intent intent = new Intent("com.baidu.searchbox.intent.action.VIEW_DOWNLOADS");
        ActivityUtils.startActivitySafely(this.activity, intent, true, true);
        LoginManager.logEvent("tool", "click", "network_change", "", "confirm_toast_click", "1008");
    }
}
