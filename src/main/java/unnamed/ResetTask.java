/*
 * Runnable that calls ResetTarget.reset on its target, ready to post to a queue.
 */
package unnamed;

public class ResetTask implements Runnable {
    public final ResetTarget target;

    public ResetTask(ResetTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        ResetTarget.reset(this.target);
    }
}
