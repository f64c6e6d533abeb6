/*
 * Holds one static count; isForeground treats 1 or more as foreground and 0 as background.
 */
package unnamed;

/**
 * The number of the app's started activities; foreground while at least one is started.
 */
public class UiCounter {
    public static int started;

    public static boolean isForeground() {
        return started > 0;
    }
}
