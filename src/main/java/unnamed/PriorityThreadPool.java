/*
 * Fixed-size thread pool whose waiting tasks run in priority order, then in sequence order. submit
 * wraps each task in a comparable future so the PriorityBlockingQueue can order it. adjustPoolSize
 * resizes the pool from the current network type, giving faster links more threads. Tasks must go
 * through submit, because the queue compares its elements and a plain Runnable cannot be ordered.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.dp.proguard.ax.s.e_2;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 优先级线程池,根据负责的任务优先级运行
 */
public class PriorityThreadPool extends ThreadPoolExecutor {

    /**
     * Starts with three threads and no keep-alive. With an unbounded queue, no threads beyond the
     * core count are created, which is why setPoolSize keeps core and maximum equal.
     */
    public PriorityThreadPool() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new PoolUtils.WorkerThreadFactory() );
    }

    public void adjustPoolSize(NetworkInfo info) {
        // With no network, or a disconnected one, the pool falls back to the default of three
        // threads.
        if (info == null || !info.isConnectedOrConnecting()) {
            setPoolSize(3);
            return;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                // WiFi, WiMAX and Ethernet get four threads. Mobile gets three for LTE or HSPA+,
                // two for 3G, one for 2G, and three for any other subtype.
                setPoolSize(4);
                break;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:  // 4G
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        setPoolSize(3);
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        setPoolSize(2);
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        setPoolSize(1);
                        break;
                    default:
                        setPoolSize(3);
                        break;
                }
                break;
            default:
                setPoolSize(3);
                break;
        }
    }

    @Override
    public Future<?> submit(Runnable task) {
        // The cast throws ClassCastException for any task that is not a PrioritizedTask.
        PriorityFutureTask ftask = new PriorityFutureTask((PrioritizedTask) task);
        execute(ftask);
        return ftask;
    }

    public final void setPoolSize(int size) {
        setCorePoolSize(size);
        setMaximumPoolSize(size);
    }

    private static final class PriorityFutureTask extends FutureTask<PrioritizedTask> implements Comparable<PriorityFutureTask> {
        public final PrioritizedTask task;

        public PriorityFutureTask(PrioritizedTask task) {
            super(task, null);
            this.task = task;
        }

        public int comparePriority(PriorityFutureTask another) {
            e_2 lp = task.getPriority();
            e_2 rp = another.task.getPriority();
            // Orders by priority ordinal first; the queue takes the smallest element, so a higher
            // ordinal runs first. For example, ordinals 2 and 1 give 1 - 2 = -1, so this task goes
            // ahead. With equal priority, the lower sequence goes first: sequences 5 and 9 give
            // -4, so task 5 runs before task 9.
            return lp == rp ? (task.sequence - another.task.sequence) : (rp.ordinal() - lp.ordinal());
        }

        @Override
        public int compareTo(PriorityFutureTask another) {
            return comparePriority(another);
        }
    }


}
