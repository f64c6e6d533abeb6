/*
 * Runnable that, when run, gets the update manager for its stored context and starts an update; it
 * also holds the push service passed at construction.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.manualupdate.UpdateManger;
import com.android.droi.searchbox.push.TN_PushService;

public class UpdateCheckTask implements Runnable {
    public final TN_PushService service;
    public final Context context;

    public UpdateCheckTask(TN_PushService pushService, Context context) {
        this.service = pushService;
        this.context = context;
    }

    @Override  // java.lang.Runnable
    public void run() {
        UpdateManger.getInstance(context).startUpdate();
    }
}
