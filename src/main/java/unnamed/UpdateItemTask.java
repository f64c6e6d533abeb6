/*
 * Applies one changed download model to the fragment's downloads and downloadIds lists, which
 * share indexes. A finished model goes to DownloadRemovalTask. Otherwise the row is replaced in
 * place or, when new, added at the top of both lists, and then the list is redrawn.
 */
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
        // Without a downloads list there is nothing to update, so the change is dropped.
        if (fragment.downloads == null) {
            return;
        }
        int index = fragment.downloadIds.indexOf(model.getTaskId());
        if (model.getStatus() == 9) {
            // DownloadRemovalTask takes the list's own row out (the lists hold it, not an equal copy).
            new DownloadRemovalTask(fragment, index >= 0 ? fragment.downloads.get(index) : model).run();
            return;
        }
        if (index >= 0) {
            fragment.downloads.set(index, model);
        } else {
            fragment.downloads.add(0, model);
            fragment.downloadIds.add(0, model.getTaskId());
        }
        new RefreshListTask(fragment).run();
    }
}
