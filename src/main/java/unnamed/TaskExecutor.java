/*
 * Holds the app-wide main-thread Handler and one shared TaskExecutor. That executor lends out a
 * fixed pool of five worker threads. The pool is created on first request and reused after that.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * Runnables posted here run on the main looper, for example to update views after background
     * work.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public ExecutorService executor;

    public static TaskExecutor getInstance() {
        return TaskExecutor.SingletonHolder.get();
    }

    public TaskExecutor() {
    }

    /** A unit of work that gives back a result (RunnableCallable adapts a Runnable). */
    public interface Action {
        Object invoke();
    }

    public ExecutorService get() {
        if (executor == null) {
            // The pool is built only on first use, so apps that never submit work start no
            // threads.
            executor = Executors.newFixedThreadPool(5);
        }
        return executor;
    }

    /**
     * The nested holder class gives one instance, created when the holder class is first loaded.
     */
    private static class SingletonHolder {
        public static TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor get() {
            return instance;
        }
    }
}
