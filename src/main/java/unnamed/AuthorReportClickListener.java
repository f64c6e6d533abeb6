/*
 * Click handler for a report action on an author screen. With the network available, it calls
 * loadUrl on the object returned by DPAuthorActivity.d, passing the string from
 * DPAuthorActivity.c. Without a network, nothing is loaded: it only shows a toast with the
 * activity's no-network report tip string.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;

public class AuthorReportClickListener implements View.OnClickListener {
    public final DPAuthorActivity activity;

    public AuthorReportClickListener(DPAuthorActivity authorActivity) {
        this.activity = authorActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkAvailability.isAvailable(this.activity)) {
            DPAuthorActivity.d(this.activity).loadUrl(DPAuthorActivity.c(this.activity));
        } else {
            Activity activity = this.activity;
            ToastUtils2.show(activity, activity.getResources().getString(R.string.ttdp_report_no_network_tip));
        }
    }
}
