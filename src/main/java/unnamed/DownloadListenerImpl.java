/*
 * Turns each report into a message on the manager's handler. Progress becomes message 1 with
 * current and total in arg1 and arg2. The finish becomes message 2 with the code in arg1, which
 * DownloadHandler then hands to the observers.
 */
package unnamed;

/**
 * Moves HttpManager's download reports onto DownloadManager2's main-thread handler.
 */
public class DownloadListenerImpl implements DownloadListener {
    public final DownloadManager2 manager;

    public DownloadListenerImpl(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(int current, int total) {
        DownloadManager2.getHandler(manager).obtainMessage(1, current, total).sendToTarget();
    }

    @Override
    public void onFinished(int code) {
        DownloadManager2.getHandler(manager).obtainMessage(2, code, 0).sendToTarget();
    }
}
