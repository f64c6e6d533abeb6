/*
 * Contract for a foreground component. It reports status and start, end and up times, accepts
 * intents and threads, posts a foreground notification and checks a package's permission.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;

public interface ForegroundController {

    Integer getStatus();

    Long getStartTime();

    Long getEndTime();

    long getUptime();

    void setUptime(long uptime);

    void handleIntent(Intent intent);

    void registerThread(Thread thread);

    boolean isRunning();

    void notifyForeground(long when, Notification notification);

    boolean checkPermission(int id, String packageName) throws PackageManager.NameNotFoundException;

}
