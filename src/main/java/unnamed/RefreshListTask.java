/*
 * Redraws the whole list through the fragment's adapter when there is one, then always updates the
 * empty state, so that runs even before an adapter exists.
 */
package unnamed;

/**
 * The running list changed: it redraws.
 */
public class RefreshListTask implements Runnable {
    public final DownloadListFragment2 fragment;

    public RefreshListTask(DownloadListFragment2 fragment) {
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
