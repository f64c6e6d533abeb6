/*
 * Passes DownloadModel insert, update and delete events to every registered DownloadStateListener,
 * on the thread that calls the notify method.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the download screens of rows that DownloadDao inserted, updated or deleted; the listeners
 * are shared by all instances.
 */
public class AdPresenter {
    /**
     * Static, so all AdPresenter instances share one list; CopyOnWriteArrayList iterates over a
     * snapshot, so a listener added or removed during a notification takes effect only from the
     * next one.
     */
    public static final List<DownloadStateListener> listeners = new CopyOnWriteArrayList<>();

    public void register(DownloadStateListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(DownloadStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyInserted(DownloadModel model) {
        for (DownloadStateListener listener : listeners) {
            listener.onDownloadItemAdded(model);
        }
    }

    public void notifyUpdated(DownloadModel model) {
        for (DownloadStateListener listener : listeners) {
            listener.onDownloadItemUpdated(model);
        }
    }

    public void notifyDeleted(DownloadModel model) {
        for (DownloadStateListener listener : listeners) {
            listener.onDownloadItemRemoved(model);
        }
    }
}
