package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * A row changed: a download that just finished (status 9) joins the top of the finished list.
 */
public class DownloadChangeTask implements Runnable {
    public final DownloadedFragment fragment;
    public final DownloadModel model;

    public DownloadChangeTask(DownloadedFragment fragment, DownloadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        if (model.getStatus() != 9 || fragment.downloads == null || fragment.downloadIds.contains(model.getTaskId())) {
            return;
        }
        fragment.downloads.add(0, model);
        fragment.downloadIds.add(0, model.getTaskId());
        if (DownloadedFragment.getAdapter(fragment) != null) {
            DownloadedFragment.getAdapter(fragment).notifyDataSetChanged();
        }
        fragment.updateEmptyState();
    }
}
