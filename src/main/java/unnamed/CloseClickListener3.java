/*
 * Click listener that closes the report activity it was given by calling finish on it whenever the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.act.DPReportActivity;

public class CloseClickListener3 implements View.OnClickListener {

    public final DPReportActivity activity;

    public CloseClickListener3(DPReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
