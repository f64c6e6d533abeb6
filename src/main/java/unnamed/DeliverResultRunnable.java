/*
 * Passes a task's stored result to its success or failure callback, and does nothing while no
 * result is stored.
 */
package unnamed;

public class DeliverResultRunnable implements Runnable {
    public final ResultTask owner;

    public DeliverResultRunnable(ResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.result == null) return;
        TaskResult result = owner.result;
        // A null value sends the stored exception to notifyFailure.
        if (result.value != null) owner.notifySuccess(result.value);
        else owner.notifyFailure(result.exception);
    }
}
