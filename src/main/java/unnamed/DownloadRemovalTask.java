package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

public class DownloadRemovalTask implements Runnable {

    public final DownloadListFragment2 owner;
    public final DownloadModel model;

    public DownloadRemovalTask(DownloadListFragment2 owner, DownloadModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        // Acts only while the task id is still tracked, so a second run for the same model changes
        // nothing. The row at the id's index leaves, so a copy of the model removes it too. The
        // empty state is refreshed in every case.
        if (DownloadListFragment2.getDownloadIds(owner).contains(model.getTaskId())) {
            owner.downloads.remove(DownloadListFragment2.getDownloadIds(owner).indexOf(model.getTaskId()));
            DownloadListFragment2.getDownloadIds(owner).remove(model.getTaskId());
            if (DownloadListFragment2.getAdapter(owner) != null) {
                DownloadListFragment2.getAdapter(owner).notifyDataSetChanged();
            }
        }

        owner.updateEmptyState();
    }
}
