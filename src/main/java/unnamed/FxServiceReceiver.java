/*
 * Broadcast receiver built around the FxService passed at construction, whose reference it holds
 * for its whole lifetime.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.droi.searchbox.service.FxService;

public class FxServiceReceiver extends BroadcastReceiver
{
    public final FxService service;
    
    public FxServiceReceiver(final FxService fxservice) {
        this.service = fxservice;
    }
    
    public void onReceive(final Context context, final Intent intent) {
    }
}
