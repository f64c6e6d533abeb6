/*
 * Tracks a queued item's timing. enqueue marks it queued, stamps the time and posts it on
 * DpEventBus. markStarted records the start time once, and toString shows the wait.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public class QueueEntry {
    public boolean inQueue = true;

    public long enqueueTime = 0;
    public long startTime = 0;

    public void markStarted() {
        // A startTime of 0 means not started yet, so later calls keep the first time.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    public boolean isInQueue() {
        return inQueue;
    }


    public void enqueue() {
        this.inQueue = true;
        this.enqueueTime = System.currentTimeMillis();
        DpEventBus.getInstance().post(this);
    }

    @NonNull
    @Override
    public String toString() {
        // Before markStarted this prints a negative number, because startTime is still 0.
        String tag = String.format(Locale.getDefault(), "(:IN-QUEUE %d)",
                startTime - enqueueTime);
        return tag;
    }
}
