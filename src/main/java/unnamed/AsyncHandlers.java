/*
 * Starts one background HandlerThread in the static initializer and keeps handlers for it and for
 * the main looper, so callers can post work to either thread without creating their own.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class AsyncHandlers {
    public static final HandlerThread asyncThread = new HandlerThread("Common-AsyncHandler");
    public static final Handler asyncHandler;
    public static final Handler mainHandler;

    static {
        // The thread must be running before getLooper is called, because getLooper waits for the
        // started thread to prepare its looper.
        asyncThread.start();
        asyncHandler = new Handler(asyncThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postAsync(Runnable runnable) {
        asyncHandler.post(runnable);
    }

    public static void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
