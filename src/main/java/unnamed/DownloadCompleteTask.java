/*
 * Runnable that adds a finished download to a DownloadedFragment's list at most once per task id,
 * then refreshes the fragment's empty state.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

public class DownloadCompleteTask implements Runnable {

    public final DownloadedFragment fragment;
    public final DownloadModel model;

    public DownloadCompleteTask(DownloadedFragment fragment, DownloadModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        // The id set is the duplicate guard: a model whose task id is already recorded is skipped,
        // but the empty-state update below still runs.
        if (!DownloadedFragment.getDownloadIds(fragment).contains(model.getTaskId())) {
            SearchLog.adsLog("DownloadF", ">>>>>>completed downloadModel id  = " + model.getTaskId());
            // Index 0 puts the newest completed download at the top of the list.
            fragment.downloads.add(0, model);
            DownloadedFragment.getDownloadIds(fragment).add(model.getTaskId());
            DownloadedFragment.getAdapter(fragment).notifyDataSetChanged();
        }
        fragment.updateEmptyState();
    }
}
