/*
 * Hands out one shared five-thread executor through a lazily initialized singleton, plus a Handler
 * bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 线程池管理工具类
 */
public class ThreadPoolManager {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExecutorService executor;

    public ThreadPoolManager() {}

    /**
     * The holder class loads on the first getInstance call, and JVM class initialization runs its
     * static initializer once.
     */
    private static class SingletonHolder {

        public static ThreadPoolManager instance = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return instance;
        }
    }

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public ExecutorService getExecutor() {
        // Created on first use and reused afterwards; never shut down here.
        if (executor == null) {

            executor =  Executors.newFixedThreadPool(5);
        }
        return executor;
    }
}
