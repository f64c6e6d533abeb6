/*
 * Click handler for the app info dialog's detail entry. It registers the dialog's activity, opens
 * the detail screen with the dialog's info id and logs the click with the dialog's event data.
 */
package unnamed;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

public class DetailClickListener implements View.OnClickListener {
    public final AppInfoDialog holder;

    public DetailClickListener(AppInfoDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DialogActivityRegistry.getInstance().register(AppInfoDialog.getActivity(holder));
        AppDetailInfoActivity.a(AppInfoDialog.getActivity(holder), AppInfoDialog.getInfoId(holder));
        ComplianceEventLogger.log("lp_app_dialog_click_detail", AppInfoDialog.getEventData(holder));
    }
}
