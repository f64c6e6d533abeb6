/*
 * On tap, reloads the host web view's URL when the network is available, otherwise shows a
 * no-network toast using the host's resources.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.R;

public class RetryClickListener implements View.OnClickListener {

    public final AnimationHost owner;

    public RetryClickListener(AnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAvailability.isAvailable(owner.getHostContext())) {
            AnimationHost.getWebView(owner).loadUrl(AnimationHost.getUrl(owner));
        } else {
            ToastUtils2.show(owner.getHostContext(),
                    owner.getHostResources().getString(R.string.ttdp_report_no_network_tip));
        }
    }
}
