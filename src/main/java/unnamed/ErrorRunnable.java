/*
 * Shows a toast with the fixed message through SearchLog.showToast, using the activity as context.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserDownloadActivity;

/**
 * A download failed: says so.
 */
public class ErrorRunnable implements Runnable {
    public final BrowserDownloadActivity activity;

    public ErrorRunnable(BrowserDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchLog.showToast(activity, "\u8be5\u8d44\u6e90\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
