/*
 * Saves the SDK's init result in AdPrefs through the application context. Later code can then read
 * whether the SDK is ready without holding this listener.
 */
package unnamed;

import com.android.droi.searchbox.Search_Box_Application;
import com.bytedance.sdk.dp.DPSdkConfig;

/**
 * Records whether the content SDK started by Search_Box_Application.initDpSdk is ready (as
 * SdkInitListener does for KdActivity).
 */
public class DpInitListener implements DPSdkConfig.InitListener {
    @Override
    public void onInitComplete(boolean success) {
        AdPrefs.saveDpsdkInitComplete(Search_Box_Application.getAppContext(), success);
    }
}
