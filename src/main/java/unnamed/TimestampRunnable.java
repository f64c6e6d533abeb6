/*
 * When run, delivers the stored timestamp to handleTimestamp on the TaskScheduler instance
 * returned by getInstance.
 */
package unnamed;

public class TimestampRunnable implements Runnable {
    public final TaskScheduler scheduler;
    public final long timestamp;

    public TimestampRunnable(TaskScheduler dc, long j) {
        this.scheduler = dc;
        this.timestamp = j;
    }

    @Override
    public void run() {
        TaskScheduler.getInstance().handleTimestamp(this.timestamp);
    }
}
