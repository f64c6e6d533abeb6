/*
 * Broadcast receiver tied to a service instance; onReceive is empty, so delivered broadcasts have
 * no effect here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.droi.searchbox.service.FxService;

public class ServiceStateReceiver extends BroadcastReceiver {
    public final FxService service;

    public ServiceStateReceiver(FxService fxService) {
        this.service = fxService;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
    }
}
