/*
 * Download button handler for the app detail screen. It reports a click event, starts the download
 * through ComplianceManager and then finishes both the detail activity and the compliance
 * manager's host activity.
 */
package unnamed;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

public class DownloadClickListener implements View.OnClickListener{

    public final AppDetailInfoActivity activity;

    public DownloadClickListener(AppDetailInfoActivity appDetailInfoActivity){
        activity = appDetailInfoActivity;
    }

    @Override
    public void onClick(View view){
        // The value from AppDetailInfoActivity.a is reported before the download starts, and the
        // same value is passed to startDownload.
        DownloadEventReporter.report("lp_app_detail_click_download", AppDetailInfoActivity.a(activity));
        ComplianceManager.getInstance().startDownload(AppDetailInfoActivity.a(activity));
        // The detail activity is finished before the host activity kept by ComplianceManager.
        ActivityUtils.finish(activity);
        ActivityUtils.finish(ComplianceManager.getInstance().getHostActivity());
    }
}
