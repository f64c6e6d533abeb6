/*
 * Every method has an empty default, so an implementer overrides only the events it needs:
 * progress per download id, an updated model, a status change or an error reason.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * Progress and status of running downloads, handed out by WeakListenerHub.
 */
public interface DownloadListener2 {
    default void onProgress(int id, long current, long total) {
    }

    default void onModelUpdated(DownloadModel model) {
    }

    default void onStatusChanged(int id, int status, int lastId) {
    }

    default void error(int reasonId) {
    }
}
