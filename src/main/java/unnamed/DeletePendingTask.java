/*
 * Calls TabManager.deletePending for the stored manager when run, on whatever thread executes it;
 * it holds no other state.
 */
package unnamed;

/**
 * Deletes the rows TabManager marked as invalid.
 */
public class DeletePendingTask implements Runnable {
    public final TabManager manager;

    public DeletePendingTask(TabManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TabManager.deletePending(manager);
    }
}
