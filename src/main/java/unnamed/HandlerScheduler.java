/*
 * Runs RxJava tasks through a given Handler. scheduleDirect posts each task on its own. Each
 * worker tags its messages with itself, so dispose removes all of that worker's pending tasks in
 * one call. Every task is wrapped in ScheduledRunnable2, which can remove its own post and sends a
 * thrown error to RxJavaPlugins and then to the thread's uncaught exception handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import io.reactivex.Scheduler.Worker;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A {@link Scheduler} which uses a {@link Handler} to execute actions.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        // Each call makes a new worker on the same handler, so disposing one worker leaves the
        // other workers' tasks queued.
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay,
                                                  TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        // Lets an installed RxJavaPlugins schedule hook wrap or replace the task before it is
        // posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable2 scheduled = new ScheduledRunnable2(handler, run);

        // A negative delay is clamped to 0, so the task is queued to run as soon as the handler
        // reaches it.
        handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));

        return scheduled;
    }

    private static final class HandlerWorker extends Worker {
        public final Handler handler;

        /**
         * Set by dispose and never cleared; volatile, so schedule running on another thread sees
         * the change.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay,
                                                      TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable2 scheduled = new ScheduledRunnable2(handler, run);

            // A Message with the worker as obj, not postDelayed, gives removeCallbacksAndMessages
            // a token to match in dispose.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable2 implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;
        public volatile boolean disposed;

        public ScheduledRunnable2(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                // Errors go to RxJavaPlugins first, then to the thread's uncaught exception
                // handler.
                IllegalStateException e = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                // The IllegalStateException keeps the original throwable as its cause for both
                // receivers.
                RxJavaPlugins.onError(e);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
    }
}
