/*
 * Holds one static flag, false until something sets it.
 */
package unnamed;

/**
 * Whether the game download add-on has been set up (LetoDownloader.init).
 */
public class DownloadState {
    public static boolean initialized;
}
