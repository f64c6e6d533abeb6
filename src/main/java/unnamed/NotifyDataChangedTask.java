/*
 * Puts a new download model at the head of the fragment's list and its id list, redraws through
 * the adapter when one is set, then updates the empty state.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * A row was added to the running list: it heads the list, which redraws.
 */
public class NotifyDataChangedTask implements Runnable {
    public final DownloadListFragment2 fragment;
    public final DownloadModel model;

    public NotifyDataChangedTask(DownloadListFragment2 fragment, DownloadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        // Both lists take the new entry at index 0, so each id stays at the same position as its
        // model.
        fragment.downloads.add(0, model);
        fragment.downloadIds.add(0, model.getTaskId());
        if (DownloadListFragment2.getAdapter(fragment) != null) {
            DownloadListFragment2.getAdapter(fragment).notifyDataSetChanged();
        }
        fragment.updateEmptyState();
    }
}
