/*
 * Starts the given service intent in the way the running Android version requires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the self-update service; from Android O as a foreground service, which it becomes in
 * onStartCommand.
 */
public class ServiceStarter {
    public static void start(Context context, Intent intent) {
        try {
            // From API 26 a background startService can be refused, so startForegroundService is
            // used; the started service must then call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            SearchLog.e("ServiceStarter", "start service err:" + e);
        }
    }
}
