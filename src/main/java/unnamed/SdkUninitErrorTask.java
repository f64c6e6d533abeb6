/*
 * A Runnable that reports a fixed "sdk uninitialized!" error to its AdListCallback each time it is
 * run.
 */
package unnamed;

public final class SdkUninitErrorTask implements Runnable {

    public final AdListCallback callback;

    public SdkUninitErrorTask(AdListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 47000 - sdk not initialized
        callback.onError(47000, "sdk uninitialized!");
    }
}
