/*
 * Click handler that logs a close event with a value taken from the privacy policy activity, then
 * finishes that activity.
 */
package unnamed;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

public class PrivacyPolicyCloseListener implements View.OnClickListener {

    public final AppPrivacyPolicyActivity activity;

    public PrivacyPolicyCloseListener(AppPrivacyPolicyActivity appPrivacyPolicyActivity) {
        activity = appPrivacyPolicyActivity;
    }

    @Override
    public void onClick(View view) {
        // Logging comes first, while the activity has not yet been finished.
        ComplianceEventLogger.log("lp_app_privacy_click_close", AppPrivacyPolicyActivity.a(activity));
        activity.finish();
    }
}
