/*
 * Delivers one download failure to the listeners of a DownloadEventDispatcher. The info, exception
 * and message are captured at construction, so the notification can be posted and run later.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.SoftReference;

public class DispatchErrorRunnable implements Runnable {
    public final DownloadEventDispatcher dispatcher;
    public final DownloadInfo info;
    public final BaseException exception;
    public final String message;

    public DispatchErrorRunnable(DownloadEventDispatcher dispatcher, DownloadInfo info, BaseException exception, String message) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {
        for (Object listener : DownloadEventDispatcher.getListeners(dispatcher)) {
            // Listeners are held either directly or behind a SoftReference. A cleared reference, a
            // reference to another type, or any other object is skipped without error.
            if (listener instanceof DownloadCallback3) {
                ((DownloadCallback3) listener).onDownloadFailed(info, exception, message);
            } else if (listener instanceof SoftReference && ((SoftReference) listener).get() instanceof DownloadCallback3) {
                ((DownloadCallback3) ((SoftReference) listener).get()).onDownloadFailed(info, exception, message);
            }
        }
    }
}
