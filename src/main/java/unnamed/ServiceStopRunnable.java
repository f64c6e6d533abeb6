/*
 * Shuts down the reader's inner service. It leaves the foreground and removes that notification,
 * cancels the notification with id 17, and then stops the service.
 */
package unnamed;

import android.app.NotificationManager;

import com.baidu.searchbox.reader.ReaderService;

public class ServiceStopRunnable implements Runnable {

    public final ReaderService.InnerService service;

    public ServiceStopRunnable(ReaderService.InnerService innerService) {
        this.service = innerService;
    }

    public void run() {
        this.service.stopForeground(true);
        ((NotificationManager) this.service.getSystemService("notification")).cancel(17);
        this.service.stopSelf();
    }
}
