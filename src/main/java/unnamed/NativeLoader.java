/*
 * Loads the abrmodule native library under a class lock, and only while loaded is false; a failure
 * records its text in loadError and leaves loaded false, so a later call retries.
 */
package unnamed;

public class NativeLoader {
    public static volatile boolean loaded;
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("abrmodule");
                loaded = true;
            }
        } catch (Throwable e) {
            loadError = e.toString();
        }
    }
}
