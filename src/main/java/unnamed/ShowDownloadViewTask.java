/*
 * Runnable that shows the download activity's edit button; because it changes a view, it must run
 * on the main thread.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.download.DownloadActivity;

public class ShowDownloadViewTask implements Runnable {
    public final DownloadActivity activity;

    public ShowDownloadViewTask(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    @Override
    public void run() {
        DownloadActivity.getEditButton(activity).setVisibility(View.VISIBLE);
    }
}
