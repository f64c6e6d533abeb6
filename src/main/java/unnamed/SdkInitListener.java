/*
 * Saves the content SDK's initialization outcome into the activity's ad preferences when the init
 * callback fires, whether or not initialization succeeded.
 */
package unnamed;

import com.android.droi.searchbox.kd.KdActivity;
import com.bytedance.sdk.dp.DPSdkConfig;

public class SdkInitListener implements DPSdkConfig.InitListener {
    public final KdActivity activity;

    @Override
    public void onInitComplete(boolean z) {
        AdPrefs.saveDpsdkInitComplete(this.activity, z);
    }

    public SdkInitListener(KdActivity activity) {
        this.activity = activity;
    }
}
