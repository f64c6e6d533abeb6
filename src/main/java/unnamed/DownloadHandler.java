/*
 * Handler on the given looper that fans each message out to every observer registered with the
 * DownloadManager2. Message 1 calls onProgress with arg1 and arg2, and message 2 calls onFinished
 * with arg1. Other whats call nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands progress (what 1) and the end of a download (what 2) to every registered observer.
 */
public class DownloadHandler extends Handler {
    public final DownloadManager2 manager;

    public DownloadHandler(DownloadManager2 manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        ArrayList<DownloadManager2.DownloadObserver> observers;
        HashMap<String, DownloadManager2.DownloadObserver> map = DownloadManager2.getObservers(manager);
        // The observers are copied while holding the map's lock. The callbacks then run on that
        // snapshot, so an observer can register or unregister during them without disturbing the
        // loop.
        synchronized (map) {
            observers = new ArrayList<>(map.values());
        }
        for (DownloadManager2.DownloadObserver observer : observers) {
            if (msg.what == 1) {
                observer.onProgress(msg.arg1, msg.arg2);
            } else if (msg.what == 2) {
                observer.onFinished(msg.arg1);
            }
        }
    }
}
