/*
 * Calls notifyDataSetChanged on the fragment's adapter, skipping the call when getAdapter returns
 * null, so running before the adapter exists does nothing.
 */
package unnamed;

/**
 * A finished row was deleted: the list redraws.
 */
public class DeleteTask implements Runnable {
    public final DownloadedFragment fragment;

    public DeleteTask(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (DownloadedFragment.getAdapter(fragment) != null) {
            DownloadedFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
