/*
 * Callbacks for progress, as current and total, and for the end of the download, with a result
 * code.
 */
package unnamed;

/**
 * What HttpManager reports of the self-update download.
 */
public interface DownloadListener {
    void onProgress(int current, int total);

    void onFinished(int code);
}
