/*
 * Stores a reader callback in the shared UrlUtil instance, replacing any previous one.
 */
package unnamed;

public class ReaderCallbackInstaller {
    public static void installCallback(ReaderCallback callback) {
        UrlUtil.instance.readerCallback = callback;
    }
}
