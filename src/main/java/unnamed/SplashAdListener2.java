/*
 * Handles splash ad callbacks for Activity_Splash_Main. Every callback logs under the activity's
 * tag. Click, show and failure also send an Analytics event whose map holds one "AdsType" entry,
 * and dismissal or failure leaves the splash through navigateToMain(false). Ready and switch only
 * log.
 */
package unnamed;

import com.fenvezo.polyunion.listener.AdViewListener;
import com.android.droi.searchbox.Activity_Splash_Main;

import java.util.HashMap;
import java.util.Map;

public class SplashAdListener2 implements AdViewListener {
    public final Activity_Splash_Main splashActivity;

    public SplashAdListener2(Activity_Splash_Main splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdClick(String s) {
        // The click log includes the callback's string, whereas the dismissal log omits it.
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdClick_v2 =" + s);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Click_v2");
        Analytics.onEvent(splashActivity, map);
    }

    @Override
    public void onAdDismissed(String s) {
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdDismissed_v2 =");
        // Dismissal sends no Analytics event, only navigation.
        splashActivity.navigateToMain(false);
    }

    @Override
    public void onAdFailed(String s) {
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdFailed_v2 =" + s);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Failed_v2");
        Analytics.onEvent(splashActivity, map);
        // Failure takes the same exit as dismissal, after its event has been sent.
        splashActivity.navigateToMain(false);
    }

    @Override
    public void onAdReady() {
        // Readiness triggers no navigation; the splash stays until dismissal or failure.
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdReady_v2 =");
    }

    @Override
    public void onAdShow() {
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdShow_v2 =");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Show_v2");
        Analytics.onEvent(splashActivity, map);
    }

    @Override
    public void onAdSwitch() {
        SearchLog.adsLog(splashActivity.TAG, ">>>splash>>>>>>>>>>>>onAdSwitch_v2 =");
    }
}
