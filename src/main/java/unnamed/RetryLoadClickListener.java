/*
 * Retry action for a DrawCommentFragment: on click, if the host context reports a network, the
 * fragment's URL is reloaded in its web view; otherwise a no-network toast is shown instead.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.R;

public class RetryLoadClickListener implements View.OnClickListener {

    public final DrawCommentFragment owner;

    @Override
    public void onClick(View v) {
        if (NetworkAvailability.isAvailable(owner.getHostContext())) {
            DrawCommentFragment.getWebView(owner).loadUrl(DrawCommentFragment.getUrl(owner));
        } else {
            ToastUtils2.show(owner.getHostContext(), owner.getHostResources().getString(R.string.ttdp_report_no_network_tip));
        }
    }

    public RetryLoadClickListener(DrawCommentFragment commentFragment) {
        this.owner = commentFragment;
    }

}
