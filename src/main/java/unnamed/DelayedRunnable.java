/*
 * Wraps a Runnable so it runs at most once after it succeeds. The delay is stored for callers and
 * is not read here.
 */
package unnamed;

public class DelayedRunnable implements Runnable {
    public Runnable runnable;
    public long delay;

    public DelayedRunnable(Runnable runnable, long delay) {
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (this.runnable != null) {
                this.runnable.run();
                // Clearing the reference makes later calls do nothing. If run throws, the
                // reference stays, so a later call tries again.
                this.runnable = null;
            }
        } catch (Throwable th) {
            // NoClassDefFoundError is swallowed silently. Any other Throwable is printed and also
            // swallowed.
            if (!(th instanceof NoClassDefFoundError)) {
                th.printStackTrace();
            }
        }
    }
}
