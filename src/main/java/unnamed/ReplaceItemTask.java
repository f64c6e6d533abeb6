/*
 * downloadIds and downloads are read as parallel lists. With ids [7, 9, 12] and a model of task 9,
 * index 1 is replaced and only that row redrawn, while an unknown id changes nothing.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * A running download's row was replaced: it shows the new one.
 */
public class ReplaceItemTask implements Runnable {
    public final DownloadListFragment2 fragment;
    public final DownloadModel model;

    public ReplaceItemTask(DownloadListFragment2 fragment, DownloadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        int index = fragment.downloadIds.indexOf(model.getTaskId());
        if (index >= 0) {
            fragment.downloads.set(index, model);
            DownloadListFragment2.getAdapter(fragment).notifyItemChanged(index);
        }
    }
}
