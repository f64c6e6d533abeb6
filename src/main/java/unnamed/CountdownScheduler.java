/*
 * A process-wide singleton that counts down a remaining time and schedules one ReaderTimerTask on
 * its Timer for each threshold in intervals that it passes. Each scheduleNext call waits until the
 * next threshold and lowers remaining by that wait. When no threshold is left, it cancels the
 * timer for good.
 */
package unnamed;

import java.util.Timer;

public class CountdownScheduler {
    public static CountdownScheduler instance;
    public static boolean isScheduled;
    public long remaining;
    public long[] intervals;
    public Timer timer;
    public CountdownCallback listener;

    public CountdownScheduler(long remaining, long[] intervals) {
        this.intervals = intervals;
        this.remaining = remaining;
        timer = new Timer();
    }

    /**
     * The arguments are used only by the first call that creates the instance; later calls get the
     * existing scheduler unchanged.
     */
    public static CountdownScheduler getInstance(long remaining, long[] intervals) {
        if (instance == null) {
            synchronized (CountdownScheduler.class) {
                if (instance == null) {
                    instance = new CountdownScheduler(remaining, intervals);
                }
            }
        }
        return instance;
    }

    // Waits until the remaining time reaches the first threshold below it; stops when none is left.
    public void scheduleNext() {
        if (remaining <= 0) {
            return;
        }
        long delay = -1;
        if (remaining > 0 || intervals.length > 0) {
            for (long threshold : this.intervals) {
                // Thresholds are taken in array order. With remaining 600 and intervals {300, 60,
                // 0}, successive calls wait 300, then 240, then 60, leaving 0, and the next call
                // returns at once.
                if (remaining > threshold) {
                    delay = remaining - threshold;
                    break;
                }
            }
        }
        if (delay > 0 && timer != null) {
            isScheduled = true;
            try {
                timer.schedule(new ReaderTimerTask(this), delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            remaining -= delay;
        } else {
            // A cancelled Timer cannot be reused and the field is nulled, so no later call on this
            // instance can schedule again.
            cancel();
        }
    }

    public void cancel() {
        isScheduled = false;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
