/*
 * Loads the native "preload" library at most once per process.
 */
package unnamed;

import android.util.Log;

public class PreloadLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    /**
     * The method is synchronized, so two threads cannot both load the library. After a failure,
     * loaded stays false, so a later call tries again, and loadError keeps the latest message.
     */
    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("preload");
                loaded = true;
            }
        } catch (Throwable th) {
            loadError = th.toString();
            Log.e("VCPreload", "load so fail. " + loadError);
        }
    }
}
