/*
 * Watches a download's content Uri and, on each change, queues a QueryDownloadTask on LoginManager
 * with this observer. The observer holds state for that task to use: download status, last byte
 * counts and the listeners to notify.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;

import app.core.download.status.model.DownloadStatus;

public class DownloadObserver extends ContentObserver {

    public final DownloadManagerExt downloadManager;
    public DownloadQuery query;

    public long lastBytes = 0;
    public long lastTotalBytes = 0;

    public DownloadStatus status;
    public HashSet<DownloadListener4> listeners;

    public DownloadObserver(DownloadManagerExt manager, Uri uri) {
        // The main-looper handler means onChange is delivered on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.status = DownloadStatus.NOT_START;
        listeners = new HashSet<>();
        this.downloadManager = manager;
        query = new DownloadQuery(uri);
        if(DownloadManagerExt.debug) {
            Log.w("DownloadManagerExt", "new DownloadObserver(" + uri + ")");
        }
    }

    /**
     * Synchronized so concurrent registration does not corrupt the set; returns false if the
     * listener was already registered.
     */
    synchronized public boolean addListener(DownloadListener4 listener) {
        return listeners.add(listener);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The query runs as a task, not inline in onChange.
        LoginManager.execute(new QueryDownloadTask(this), "queryDownloadData");
    }
}
