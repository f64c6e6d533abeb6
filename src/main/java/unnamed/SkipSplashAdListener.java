/*
 * Events from the ad SDK for SkipBrowserSplashActivity. Ready and switch are only logged with the
 * activity's TAG. report sends each event as a one-entry map keyed AdsType through
 * Analytics.reportEvent, with the activity as context.
 */
package unnamed;

import com.android.droi.searchbox.SkipBrowserSplashActivity;
import com.fenvezo.polyunion.listener.AdViewListener;

import java.util.HashMap;

/**
 * Splash ad events of the splash before another app: show, failure and click each report an
 * AdsType event, and dismissal and failure both go on to that app (the twin of SplashAdListener).
 */
public class SkipSplashAdListener implements AdViewListener {
    public final SkipBrowserSplashActivity activity;

    public SkipSplashAdListener(SkipBrowserSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
        SearchLog.adsLog(activity.TAG, ">>>skip splash>>>onAdReady");
    }

    @Override
    public void onAdShow() {
        report("Skip_Fenvezo_Splash_Ad_Show");
    }

    @Override
    public void onAdSwitch() {
        SearchLog.adsLog(activity.TAG, ">>>skip splash>>>onAdSwitch");
    }

    @Override
    public void onAdDismissed(String s) {
        // The string argument is not read; dismissal goes on as failure does, but sends no event.
        activity.skipToTarget(false);
    }

    @Override
    public void onAdFailed(String s) {
        report("Skip_Fenvezo_Splash_Ad_Failed");
        // isPaused is cleared before leaving on failure; dismissal leaves it as it is.
        activity.isPaused = false;
        activity.skipToTarget(false);
    }

    @Override
    public void onAdClick(String s) {
        report("Skip_Fenvezo_Splash_Ad_Click");
    }

    public final void report(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AdsType", type);
        Analytics.reportEvent(activity, map);
    }
}
