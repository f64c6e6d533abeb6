/*
 * Reacts to splash ad events by logging each one with the activity's tag. Show, click and failure
 * events also report an analytics map keyed by "AdsType". Dismissal and failure both call the
 * activity's navigateToMain with false.
 */
package unnamed;

import com.fenvezo.polyunion.listener.AdViewListener;
import com.android.droi.searchbox.Activity_Splash;

import java.util.HashMap;

public class SplashAdListener implements AdViewListener {
    public final Activity_Splash activity;

    public SplashAdListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
        // Ready and switch events are only logged.
        String str = this.activity.TAG;
        SearchLog.v(str, ">>>splash>>>>>>>>>>>>onAdReady =");
    }

    @Override
    public void onAdShow() {
        // A new map is built for each report, so events do not share entries.
        SearchLog.v(this.activity.TAG, ">>>splash>>>>>>>>>>>>onAdShow =");
        HashMap<String, Object> map = new HashMap<>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Show");
        Analytics.report(this.activity, map);
    }

    @Override
    public void onAdSwitch() {
        SearchLog.v(this.activity.TAG, ">>>splash>>>>>>>>>>>>onAdSwitch =");
    }

    @Override
    public void onAdDismissed(String str) {
        SearchLog.v(this.activity.TAG, ">>>splash>>>>>>>>>>>>onAdDismissed =");
        this.activity.navigateToMain(false);
    }

    @Override
    public void onAdFailed(String str) {
        // The failure message is logged, but it is not included in the analytics map.
        SearchLog.v(this.activity.TAG, ">>>splash>>>>>>>>>>>>onAdFailed =" + str);
        HashMap<String, Object> map = new HashMap<>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Failed");
        Analytics.report(this.activity, map);
        // The paused flag is cleared before leaving the splash screen.
        Activity_Splash.setPaused(this.activity, false);
        this.activity.navigateToMain(false);
    }

    @Override
    public void onAdClick(String str) {
        // The open-ad state is read only for the log line; a click does not navigate.
        SearchLog.v(this.activity.TAG, ">>>splash>>>>>>>>>>>>onAdClick =,isOpenAdState:" + Activity_Splash.isOpenAdState(this.activity));
        HashMap<String, Object> map = new HashMap<>();
        map.put("AdsType", "Fenvezo_Splash_Ad_Click");
        Analytics.report(this.activity, map);
    }
}
