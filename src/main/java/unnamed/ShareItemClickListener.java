/*
 * Each row of the share sheet gets its own listener holding that row's ResolveInfo. A tap builds a
 * ComponentName from the activity's package and class name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.android.droi.searchbox.view.ShareDialog;

/**
 * A tap on an app of the share sheet hands that app's component to the sheet's listener and
 * closes the sheet.
 */
public class ShareItemClickListener implements View.OnClickListener {
    public final ShareDialog.ShareAdapter adapter;
    public final ResolveInfo info;

    public ShareItemClickListener(ShareDialog.ShareAdapter adapter, ResolveInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ShareDialog dialog = adapter.getDialog();
        // With no listener set, nothing is shared, but the sheet still closes.
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onTargetSelected(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        // Dismissed in both cases, so a tap always ends the sheet.
        dialog.dismiss();
    }
}
