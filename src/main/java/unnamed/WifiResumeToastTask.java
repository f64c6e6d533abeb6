/*
 * Shows a toast about downloads resuming on WiFi over the current top activity, and attaches a
 * callback tied to that activity. It then logs a show event for the resume toast. Nothing happens
 * when no activity is on top. Any exception is swallowed and logged only when the receiver's debug
 * flag is set.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import app.common.ui.widget.toast.core.ActionToast;

import com.baidu.searchbox.downloads.DownloadConnectivityChangedReceiver;
import com.example.novelaarmerge.R$string;

/**
 * wifi 恢复下载的 Toast 提示任务
 */
public class WifiResumeToastTask implements Runnable {
    @Override
    public void run() {
        try {
            Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                ActionToast toast = ActionToast.makeText(activity, R$string.download_wifi_resume_msg).setDuration(5);
                // The callback is set before show so that it is in place while the toast is
                // displayed.
                toast.callback = new WifiResumeToastCallback(this, activity);
                toast.show(false, false);

                LoginManager.onEvent("tool",
                        "show",
                        "network_change",
                        "",
                        "resume_toast",
                        "1008");
            }
        } catch (Exception e) {
            if (DownloadConnectivityChangedReceiver.DEBUG) {
                Log.w("DownloadConnectivityChangedReceiver", "DownloadConnectivityChangedReceiver："
                        + "onDownloadNetworkChange() fail" + e);
            }
        }
    }

    /**
     * The handler argument is not stored; run relies only on static lookups.
     */
    public WifiResumeToastTask(NetworkChangeHandler handler) {}
}
