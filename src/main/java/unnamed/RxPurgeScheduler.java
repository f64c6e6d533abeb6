package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Time aware purging of {@link ScheduledThreadPoolExecutor}'s internal queue.
 * <p>
 * The scheduling period is read from the system property {@code rx2.purge-period-seconds}
 * when {@code rx2.purge-enabled} is set to {@code true}.
 */
public final class RxPurgeScheduler {
    /**
     * Value of the system property rx2.purge-enabled; true when it is not set.
     */
    public static final boolean purgeEnabled;
    /**
     * Contains the purge period in seconds.
     */
    public static final int purgePeriodSeconds;
    /**
     * The executor that runs the periodic purge.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor =
            new AtomicReference<ScheduledExecutorService>();

    /**
     * Executors registered for purging. The Runnable periodically invoked by the
     * {@link #purgeExecutor} purges them and drops the ones that were shut down.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> executorsToPurge =
            new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    static {
        final Properties properties = System.getProperties();
        // Defaults when the properties are absent: purging on, and a period of 1 second.
        boolean purge = true;
        int purgePeriod = 1;
        if (properties.containsKey("rx2.purge-enabled")) {
            // Boolean.getBoolean is true only for the text "true", ignoring case. Any other value
            // turns purging off and keeps the period at 1.
            purge = Boolean.getBoolean("rx2.purge-enabled");

            if (purge) {
                if (properties.containsKey("rx2.purge-period-seconds")) {
                    // A missing or non-integer value falls back to 1 second.
                    purgePeriod = Integer.getInteger("rx2.purge-period-seconds", 1);
                }
            }
        }
        purgeEnabled = purge;
        purgePeriodSeconds = purgePeriod;

        // When purging is enabled, the purge thread is scheduled as soon as this class is loaded.
        ensurePurgeScheduled();
    }

    /** Helper class to purge ScheduledThreadExecutors at a scheduled rate. */
    static final class PurgeTask implements Runnable {
        public PurgeTask() {
        }

        @Override
        public void run() {
            try {
                // Iterates over a snapshot, so executors added during a run wait for the next run.
                for (ScheduledThreadPoolExecutor e : new ArrayList<ScheduledThreadPoolExecutor>(executorsToPurge.keySet())) {
                    if (e.isShutdown()) {
                        executorsToPurge.remove(e);
                    } else {
                        e.purge();
                    }
                }
            } catch (Throwable t) {
                // Errors are handed off rather than thrown, because an exception escaping a
                // scheduleAtFixedRate task cancels all later runs.
                RxJavaPlugins.onError(t);
            }
        }
    }

    /**
     * Schedules this periodic purging task only if it wasn't scheduled before.
     */
    public static void ensurePurgeScheduled() {
        if (!purgeEnabled) {
            return;
        }
        // Retries until a live executor is installed. An executor that was shut down gets
        // replaced.
        for (; ; ) {
            ScheduledExecutorService exec = purgeExecutor.get();
            if (exec != null && !exec.isShutdown()) {
                break;
            }

            ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
            // The compare-and-set lets only one thread's executor win. A losing thread shuts down
            // its own and loops again.
            if (purgeExecutor.compareAndSet(exec, next)) {
                // The initial delay equals the period, so the first purge runs one period after
                // scheduling.
                next.scheduleAtFixedRate(new PurgeTask(), purgePeriodSeconds,
                        purgePeriodSeconds, TimeUnit.SECONDS);
                break;
            } else {
                // Shutting the losing executor down keeps its thread from lingering.
                next.shutdownNow();
            }
        }

    }

    /**
     * Creates yet another ScheduledThreadExecutor.
     * If it is a {@link ScheduledThreadPoolExecutor}, it is registered for purging.
     * @param factory the thread factory, not null (not verified)
     * @return the ScheduledExecutorService
     */
    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory factory) {
        // One-thread pool. It is purged only when it is a ScheduledThreadPoolExecutor.
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);

        if (exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            // The map serves as a concurrent set. Only its keys are ever read.
            executorsToPurge.put(e, exec);
        }

        return exec;
    }


}
