/*
 * A Runnable that makes the download list's adapter redraw all rows, when the adapter exists, and
 * then recomputes the empty state. The empty-state update runs even when there is no adapter.
 */
package unnamed;

/**
 * A row was added to the running list: it redraws.
 */
public class NotifyDataChangedTask implements Runnable {
    public final DownloadListFragment2 fragment;

    public NotifyDataChangedTask(DownloadListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (DownloadListFragment2.getAdapter(fragment) != null) {
            DownloadListFragment2.getAdapter(fragment).notifyDataSetChanged();
        }
        fragment.updateEmptyState();
    }
}
