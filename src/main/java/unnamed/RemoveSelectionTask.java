/*
 * Takes the model out of the selected items and its task id out of the selected ids together,
 * keeping the adapter's two selection collections in step.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * An unchecked row leaves the adapter's selection.
 */
public class RemoveSelectionTask implements Runnable {
    public final DownloadTouchListener listener;
    public final DownloadModel model;

    public RemoveSelectionTask(DownloadTouchListener listener, DownloadModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        listener.adapter.selectedItems.remove(model);
        listener.adapter.selectedIds.remove(model.getTaskId());
    }
}
