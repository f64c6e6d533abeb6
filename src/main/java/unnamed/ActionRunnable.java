/*
 * Runs the host's action handler on the value of the host's pendingAction field as read when run
 * is called, not when this task is created.
 */
package unnamed;

public class ActionRunnable implements Runnable
{
    public final ReaderHost target;
    
    public void run() {
        this.target.handleAction(this.target.pendingAction);
    }
    
    public ActionRunnable(final ReaderHost target) {
        this.target = target;
    }
}
