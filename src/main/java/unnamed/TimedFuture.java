/*
 * Pairs a future with the elapsed-realtime moment it was wrapped. isValid holds for 300000 ms
 * after creation, counting device sleep; for example, a future created at 1000 ms stays valid
 * through 301000 ms.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;

public class TimedFuture {
    public Future<TaskResult> future;
    public long createdTime;

    public TimedFuture(Future<TaskResult> future) {
        this.future = future;
        this.createdTime = SystemClock.elapsedRealtime();
    }

    public Future<TaskResult> getFuture() {
        return future;
    }

    public boolean isValid() {
        return SystemClock.elapsedRealtime() - createdTime <=300000;
    }
}
