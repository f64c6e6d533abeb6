/*
 * Each time it runs, shows a fixed toast text through SearchLog.showToast on the stored
 * DownloadActivity's context.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadActivity;

public class DownloadFailToastRunnable implements Runnable {
    public final DownloadActivity activity;
    
    public DownloadFailToastRunnable(final DownloadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        SearchLog.showToast(this.activity.context, "\u8be5\u8d44\u6e90\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
