/*
 * Every method has an empty default, so a listener overrides only the row events it cares about.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;

/**
 * Row changes of DownloadDao, handed out by AdPresenter.
 */
public interface DownloadStateListener {
    default void onDownloadItemAdded(DownloadModel model) {
    }

    default void onDownloadItemRemoved(DownloadModel model) {
    }

    default void onDownloadItemUpdated(DownloadModel model) {
    }

    default void onDownloadItemChanged(DownloadModel model) {
    }
}
