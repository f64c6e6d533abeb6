package unnamed;

/**
 * Counts the app's started activities; foreground while at least one is started.
 */
public class UiCounter {
    public static int started;

    public static synchronized void onStart() {
        started++;
    }

    public static synchronized void onStop() {
        started = Math.max(0, started - 1);
    }

    public static boolean isForeground() {
        return started > 0;
    }
}
