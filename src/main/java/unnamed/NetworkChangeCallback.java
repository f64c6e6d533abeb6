/*
 * Network callback for an UpdateMonitor: when a network becomes available it logs and sends a
 * connectivity broadcast, and when the callback is told no network is available it only logs.
 */
package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.tallalix.updateself.update.UpdateMonitor;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final UpdateMonitor monitor;

    public NetworkChangeCallback(UpdateMonitor updateMonitor) {
        this.monitor = updateMonitor;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        SearchLog.v("registerNetworkCallback lisenerNetWorkForApi21Plus... onAvailable");
        Intent intent = new Intent("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
        // setPackage limits delivery of the broadcast to receivers in the app's own package.
        intent.setPackage(UpdateMonitor.getContext(monitor).getPackageName());
        UpdateMonitor.getContext(monitor).sendBroadcast(intent);
    }

    @Override
    public void onUnavailable() {
        SearchLog.v("registerNetworkCallback lisenerNetWorkForApi21Plus... onUnavailable");
    }
}
