package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * A running download's row changed: it shows the new progress, or leaves the list when the
 * download finished (status 9).
 */
public class UpdateItemTask implements Runnable {
    public final DownloadListFragment2 fragment;
    public final DownloadModel model;

    public UpdateItemTask(DownloadListFragment2 fragment, DownloadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        if (fragment.downloads == null) {
            return;
        }
        int index = fragment.downloadIds.indexOf(model.getTaskId());
        if (model.getStatus() == 9) {
            if (index >= 0) {
                fragment.downloads.remove(index);
                fragment.downloadIds.remove(index);
            }
        } else if (index >= 0) {
            fragment.downloads.set(index, model);
        } else {
            fragment.downloads.add(0, model);
            fragment.downloadIds.add(0, model.getTaskId());
        }
        new RefreshListTask(fragment).run();
    }
}
