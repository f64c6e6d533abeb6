/*
 * Runnable adapter that calls perform on its PendingAction each time it runs.
 */
package unnamed;

public class ForwardRunnable implements Runnable {
    public final PendingAction target;

    public ForwardRunnable(PendingAction target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.perform();
    }
}
