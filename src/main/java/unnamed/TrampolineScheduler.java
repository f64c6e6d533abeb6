/*
 * Provides an RxJava Scheduler that runs work on the thread that submits it instead of on another
 * thread. Direct scheduling runs the task at once, after sleeping first for the delayed variant.
 * Each worker keeps a priority queue ordered by due time and then by submission number. The first
 * caller to find wip at zero drains that queue, while nested or concurrent calls only add entries
 * and receive a handle that can remove them. Delayed worker tasks are wrapped so that, on their
 * turn, they sleep until due on the draining thread.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

public final class TrampolineScheduler extends Scheduler {
    /**
     * A single instance is created at class load. It holds no queue of its own, because each
     * worker owns its state.
     */
    public static final TrampolineScheduler instance;

    static {
        instance = new TrampolineScheduler();
    }

    public static TrampolineScheduler getInstance() {
        return TrampolineScheduler.instance;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(final Runnable runnable, final long time, final TimeUnit timeUnit) {
        try {
            // This blocks the caller for the whole delay. An interrupt restores the flag, reports
            // to RxJavaPlugins.onError and skips the task. The returned disposable has nothing to
            // cancel, since the work has already finished or been dropped.
            timeUnit.sleep(time);
            runnable.run();
        }
        catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(final Runnable runnable) {
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }
    
    /**
     * Wraps a delayed task together with its absolute due time in milliseconds. The wrapper is
     * queued in place of the task and performs the wait itself when the drain loop runs it.
     */
    static final class TimedRunnable implements Runnable {
        public final Runnable task;
        public final long execTime;
        public final TrampolineWorker worker;
        
        public TimedRunnable(final Runnable task, final TrampolineWorker worker, final long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }
        
        @Override
        public void run() {
            if (!this.worker.disposed) {
                long now = this.worker.now(TimeUnit.MILLISECONDS);
                if (this.execTime > now) {
                    final long n = this.execTime - now;
                    if (n > 0L) {
                        try {
                            Thread.sleep(n);
                        }
                        catch (InterruptedException ex) {
                            // An interrupted wait drops the task after restoring the interrupt
                            // flag and reporting the error.
                            Thread.currentThread().interrupt();
                            RxJavaPlugins.onError(ex);
                            return;
                        }
                    }
                }
                // Disposal is checked again after the sleep, so disposing the worker during the
                // wait still prevents the task from running.
                if (!this.worker.disposed) {
                    this.task.run();
                }
            }
        }
    }
    
    /**
     * Queue entry ordered by time and then by sequence. Sequences come from the worker's counter,
     * so two entries at time 100 with sequences 3 and 4 run 3 first.
     */
    static final class SortedTask implements Comparable<SortedTask> {
        public final int sequence;
        /**
         * This flag is set by RemoveTask, possibly from another thread. An entry that the drain
         * loop has already polled is still skipped if the flag is set before the check.
         */
        public volatile boolean disposed;
        public final Runnable task;
        public final long time;
        
        public SortedTask(final Runnable task, final Long n, final int n2) {
            this.task = task;
            this.time = n;
            this.sequence = n2;
        }
        
        @Override
        public int compareTo(final SortedTask sortedTask) {
            final int compare =ObjectHelper.compare(time,sortedTask.time);
            if (compare == 0) {
                return ObjectHelper.compare(sequence,sortedTask.sequence);
            }
            return compare;
        }
    }
    
    static final class TrampolineWorker extends Scheduler.Worker implements Disposable
    {
        public volatile boolean disposed;
        public final AtomicInteger counter;
        public final PriorityBlockingQueue<SortedTask> queue;
        public final AtomicInteger wip;
        
        public TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<>();
            this.wip = new AtomicInteger();
            this.counter = new AtomicInteger();
        }


        @Override
        public Disposable schedule(final Runnable runnable, final long n, final TimeUnit timeUnit) {
            // The due time is absolute. With now at 1000 and a 50 ms delay it becomes 1050, and
            // that value is both the wrapper's target and the queue key.
            final long n2 = this.now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(n);
            return this.enqueue(new TimedRunnable(runnable, this, n2), n2);
        }

        @Override
        public Disposable schedule(final Runnable runnable) {
            // An immediate task is keyed by the current time, so it runs after any already-queued
            // entry that is due earlier.
            return this.enqueue(runnable, this.now(TimeUnit.MILLISECONDS));
        }
        
        @Override
        public void dispose() {
            // Only the flag changes. Queued entries remain in the queue but are discarded by the
            // drain loop and by TimedRunnable.
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }


        public Disposable enqueue(final Runnable runnable, final long n) {
            // A disposed worker drops new tasks without queueing them.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            final SortedTask sortedTask = new SortedTask(runnable, n, this.counter.incrementAndGet());
            this.queue.add(sortedTask);
            // wip counts enqueue calls not yet accounted for by a drain. A nonzero previous value
            // means another call, either recursive or on another thread, is already draining, so
            // this entry is left to it and only a removal handle is returned.
            if (this.wip.getAndIncrement() != 0) {
                return Disposables.fromRunnable(new RemoveTask(sortedTask));
            }
            // Missed-count loop. The counter starts at 1 for this call, and each time the queue
            // empties the amount already seen is subtracted from wip. For example, two nested
            // schedules raise wip to 3. The first empty poll leaves 3-1=2 and draining continues.
            // The next empty poll leaves 2-2=0 and the loop exits.
            int addAndGet = 1;
            while (true) {
                SortedTask sortedTask2 = queue.poll();
                if (sortedTask2 == null) {
                    addAndGet = this.wip.addAndGet(-addAndGet);
                    if (addAndGet != 0) {
                        continue;
                    }
                    break;
                }
                // Cancelled entries, and every entry once the worker is disposed, are polled and
                // discarded without running.
                if (!sortedTask2.disposed && !this.disposed) {
                    sortedTask2.task.run();
                }
            }
            // The draining call has already run its own task, so the handle it returns has nothing
            // to cancel.
            return EmptyDisposable.INSTANCE;
        }
        /**
         * Cancels a queued entry by removing it from the queue. Setting the flag first also covers
         * an entry that the drain loop has already taken out.
         */
        final class RemoveTask implements Runnable
        {
            public final SortedTask entry;
            
            public RemoveTask(final SortedTask entry) {
                this.entry = entry;
            }
            
            @Override
            public void run() {
                this.entry.disposed = true;
                TrampolineWorker.this.queue.remove(this.entry);
            }
        }
    }
}
