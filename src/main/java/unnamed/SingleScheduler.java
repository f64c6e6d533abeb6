/*
 * Provides an RxJava Scheduler backed by one ScheduledExecutorService per instance, created in the
 * constructor. scheduleDirect submits straight to that executor. Each SingleWorker shares the
 * executor but tracks its own tasks in a CompositeDisposable, so disposing a worker cancels only
 * those tasks. A delay of zero or less means immediate submission.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Scheduler.Worker;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Scheduler that runs all work on a single shared scheduled executor.
 */
public final class SingleScheduler extends Scheduler {

    /**
     * Shut down at class load, so anything submitted to this pool is rejected with
     * RejectedExecutionException.
     */
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    static {
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();
    }
    
    public static final RxThreadFactory SINGLE_THREAD_FACTORY;
    static {
        // Priority comes from the rx2.single-priority system property, defaults to
        // Thread.NORM_PRIORITY and is clamped to 1..10; for example, 0 becomes 1 and 42 becomes
        // 10.
        int p = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", p, true);
    }
    

    public final AtomicReference<ScheduledExecutorService> executor;
    public final ThreadFactory threadFactory;
    
    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    /**
     * Instantiates the scheduler with a factory for creating the single thread to use for this scheduler.
     * @param threadFactory the factory to use
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.executor = new AtomicReference<ScheduledExecutorService>();
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return RxPurgeScheduler.createScheduledExecutor(threadFactory);
    }

    @Override
    public Worker createWorker() {
        return new SingleWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            // Storing the future lets disposing the returned task cancel the pending run.
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            // A rejected task goes to RxJavaPlugins and an empty disposable is returned, so callers
            // never receive null.
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    static final class SingleWorker extends Worker {
        /**
         * Holds this worker's tracked ScheduledRunnables; each one is created with this container
         * as its parent.
         */
        public final CompositeDisposable tasks;

        public final ScheduledExecutorService executor;

        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, tasks);
            // The runnable is added before it is submitted, so it is already tracked when it
            // starts.
            tasks.add(run);

            try {
                Future<?> f;
                if (delayTime <= 0) {
                    // The cast selects the Callable overloads of submit and schedule, since
                    // ScheduledRunnable is both a Runnable and a Callable.
                    f = executor.submit((Callable<Object>)run);
                } else {
                    f = executor.schedule((Callable<Object>)run, delayTime, unit);
                }

                run.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejected submission disposes the whole worker, so every later schedule call
                // returns EmptyDisposable.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return run;
        }

        @Override
        public void dispose() {
            // disposed is volatile, so schedule calls on other threads see the flag. Disposing
            // cancels the tracked tasks but leaves the shared executor running.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
