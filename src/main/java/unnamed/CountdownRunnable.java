/*
 * Decrements a counter on the main handler and reposts itself one millisecond later until the
 * count reaches zero. It then calls the owner's onCountdownFinished(true).
 */
package unnamed;

/**
 * Counts down by one every millisecond and notifies the owner when it reaches zero.
 */
public class CountdownRunnable implements Runnable {

    public final VideoControlPanel owner;
    /**
     * Starts true, so until a caller clears it, run only unschedules itself.
     */
    public volatile boolean paused = true;
    public long avail = 0;

    public CountdownRunnable(final VideoControlPanel owner, long avail) {
        this.owner = owner;
        this.avail = avail;
    }

    @Override
    public void run() {
        if (paused) {
            Scheduler.getMainHandler().removeCallbacks(this);
            return;
        }
        // Starting values of 0 or 1 finish on the first run, and 2 takes one repost before
        // finishing.
        avail--;
        if (avail < 0) {
            avail = 0;
        }
        if (avail > 0) {
            Scheduler.getMainHandler().postDelayed(this, 1);
        } else {
            Scheduler.getMainHandler().removeCallbacks(this);
            owner.onCountdownFinished(true);
        }
    }
}
