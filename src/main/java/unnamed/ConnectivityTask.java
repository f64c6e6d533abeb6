package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.droi.searchbox.push.TN_PushService;

/**
 * Captures a context and intent and passes both to the receiver's service handleNetworkIntent when
 * run.
 */
public class ConnectivityTask implements Runnable {

    public final TN_PushService.ConnectivityReceiver receiver;
    public final Context context;
    public final Intent intent;

    public ConnectivityTask(TN_PushService.ConnectivityReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        receiver.service. handleNetworkIntent(context,intent);
    }
}
