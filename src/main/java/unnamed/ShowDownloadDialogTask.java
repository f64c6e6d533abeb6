/*
 * Looks up the length of the file at url and logs it, then posts to the activity's UI thread a
 * download dialog filled with the URL, file name and size.
 */
package unnamed;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.TN_DownloadActivity;
import com.android.droi.searchbox.download.DownloadDialog;
import com.android.droi.searchbox.download.DownloadUtil;

public class ShowDownloadDialogTask implements Runnable {
    public final TN_DownloadActivity activity;
    public final String url;
    public final String fileName;

    public ShowDownloadDialogTask(TN_DownloadActivity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The lookup runs on whatever thread runs this task. Only the dialog is moved to the UI
        // thread, where Android requires views to be built.
        long fileLength = DownloadUtil.getFileLength(url);
        SearchLog.v(TN_DownloadActivity.getTag(activity), ">>>>>>fileLength = " + fileLength);
        activity.runOnUiThread(() -> new DownloadDialog(false, activity, R.style.download_dialog_theme)
                .setDownloadUrl(url).setPageName(fileName).setFileSize(fileLength).show());
    }
}
