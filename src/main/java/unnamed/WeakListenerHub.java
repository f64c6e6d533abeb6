/*
 * Sends download events (progress, model updates, status changes, errors) to listeners held
 * through weak references, so registering a listener does not keep it alive. The list is static,
 * so every hub instance shares the same listeners. Each notify method skips null entries and
 * collected listeners but leaves them in the list.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeakListenerHub {
    /**
     * Listeners must not add or remove themselves from inside a callback: the notify loops iterate
     * this ArrayList with a for-each iterator, which fails on structural change.
     */
    public static List<WeakReference<DownloadListener2>> listeners = new ArrayList<>();

    public void addListener(DownloadListener2 listener) {
        if (listener != null) {
            // Adding the same listener twice creates two entries, so it is notified twice per
            // event. removeListener removes both entries.
            WeakReference<DownloadListener2> weakListener = new WeakReference<DownloadListener2>(listener);
            listeners.add(weakListener);
        }
    }

    public void removeListener(DownloadListener2 listener) {
        if (listener != null) {
            // a new WeakReference never equals a stored one, so match on the referent
            for (int i = listeners.size() - 1; i >= 0; i--) {
                WeakReference<DownloadListener2> weakListener = listeners.get(i);
                if (weakListener != null && weakListener.get() == listener) {
                    listeners.remove(i);
                }
            }
        }
    }

    public void notifyProgress(int id, long current, long total) {
        for (WeakReference<DownloadListener2> listener : listeners) {
            if (listener != null) {
                DownloadListener2 downloadListener = listener.get();
                if (downloadListener != null) {
                    downloadListener.onProgress(id, current, total);
                }
            }
        }
    }

    public void notifyDownloadModel(DownloadModel downloadModel) {
        for (WeakReference<DownloadListener2> listener : listeners) {
            if (listener != null) {
                DownloadListener2 downloadListener = listener.get();
                if (downloadListener != null) {
                    downloadListener.onModelUpdated(downloadModel);
                }
            }
        }
    }

    public void notifyStatus(int id, int status, int lastId) {
        for (WeakReference<DownloadListener2> listener : listeners) {
            if (listener != null) {
                DownloadListener2 downloadListener = listener.get();
                if (downloadListener != null) {
                    downloadListener.onStatusChanged(id, status, lastId);
                }
            }
        }
    }

    public void notifyError(int reasonId) {
        for (WeakReference<DownloadListener2> listener : listeners) {
            if (listener != null) {
                DownloadListener2 downloadListener = listener.get();
                if (downloadListener != null) {
                    downloadListener.error(reasonId);
                }
            }
        }
    }

}
