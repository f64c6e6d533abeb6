/*
 * Looks up the total size for a download URL on whatever thread runs it, then shows a download
 * dialog on the activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadNewDialog;
import com.android.droi.searchbox.download.DownloadUtil;

public final class DownloadDialogRunnable implements Runnable {
    public final String url;
    public final Activity activity;
    public final boolean autoDownload;

    public DownloadDialogRunnable(String url, Activity activity, boolean autoDownload) {
        this.url = url;
        this.activity = activity;
        this.autoDownload = autoDownload;
    }

    @Override
    public void run() {
        // The size lookup runs before switching threads, so only the dialog work reaches the UI
        // thread.
        long totalSize = DownloadUtil.getTotalSize(this.url);
        // Fields are copied into final locals so the lambda captures fixed values.
        final Activity activity = this.activity;
        final boolean autoDownload = this.autoDownload;
        final String url = this.url;
        this.activity.runOnUiThread(() -> (new DownloadNewDialog(autoDownload, activity, R.style.download_dialog_theme)).withUrl(url).withTotalSize(totalSize).show());
    }
}
