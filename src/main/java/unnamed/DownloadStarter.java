/*
 * Starts the download described by a stored request through the BdDownload dispatcher.
 * startDownload builds a DataRouter from the request's URL, target file, title and notification
 * flag. It attaches a task listener tied to the given controller and enqueues the router.
 */
package unnamed;

import android.net.Uri;

import app.core.novel.download.engine.option.DownloadPriority;

import com.baidu.searchbox.bddownload.BdDownload;

import java.io.File;

public class DownloadStarter implements BaseBridge {
    public DownloadRequest request;

    /**
     * Only the request is kept; the listener that receives events is the one created inside
     * startDownload.
     */
    public DownloadStarter(DownloadRequest downloadRequest, DownloadTaskListener downloadTaskListener) {
        this.request = downloadRequest;
    }

    public void startDownload(DownloadController downloadController) {
        DownloadRequest downloadRequest = this.request;
        // With no request set, nothing is enqueued.
        if (downloadRequest != null) {
            String url = downloadRequest.url;
            File file = downloadRequest.targetFile;
            DownloadPriority priority = DownloadPriority.DEFAULT;
            Uri fromFile = Uri.fromFile(file);
            String title = this.request.title;
            boolean showNotification = this.request.showNotification;
            DataRouter dataRouter = new DataRouter(url, fromFile, priority, 4096, 16384, 65536, 2000, true, 3000, null, title, showNotification, false, null, null, null);
            // The listener is set before enqueueing, so the dispatcher sees it from the start.
            dataRouter.listener = new DownloadTaskListener(this, downloadController);
            BdDownload.getInstance().dispatcher.enqueue(dataRouter);
        }
    }
}
