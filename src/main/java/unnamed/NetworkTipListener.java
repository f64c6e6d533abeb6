/*
 * Network-change callback that shows a toast with the no-wifi tip whenever the new network type is
 * neither 0 nor 1, using the host's context and resources.
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class NetworkTipListener extends NetworkChangeListener {

    public final PageHost host;

    public NetworkTipListener(PageHost host) {
        this.host = host;
    }

    @Override
    public void onNetworkChanged(int lastNetworkType, int netType) {
        if (netType != 1 && netType != 0) {
            ToastUtils2.show(host.getHostContext(), host.getHostResources().getString(R.string.ttdp_str_no_wifi_tip));
        }
    }
}
