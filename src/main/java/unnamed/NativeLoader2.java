/*
 * Loads the networkpredictor native library under a lock. Success sets loaded, so later calls skip
 * loading. A failure leaves loaded false and stores the error text in loadError.
 */
package unnamed;

public class NativeLoader2 {
    public static volatile boolean loaded;
    // 记录 SO 加载失败的原因
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("networkpredictor");
                loaded = true;
            }
        } catch (Throwable error) {
            loadError = error.toString();
        }
    }
}
