/*
 * Maps splash ad events to analytics reports and navigation. Show, click and failure each send one
 * event whose AdsType names it. Dismissal and failure both call goToBrowser(false), so the user
 * leaves the splash either way. Ready and switch do nothing.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserSplashActivity;
import com.fenvezo.polyunion.listener.AdViewListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The browser splash's ad events: show and failure are reported, and dismissal and failure both
 * go on to the browser.
 */
public class BrowserSplashAdListener implements AdViewListener {
    public final BrowserSplashActivity activity;

    public BrowserSplashAdListener(BrowserSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdShow() {
        report("Browser_Fenvezo_Splash_Ad_Show");
    }

    @Override
    public void onAdSwitch() {
    }

    @Override
    public void onAdDismissed(String s) {
        activity.goToBrowser(false);
    }

    @Override
    public void onAdFailed(String s) {
        report("Browser_Fenvezo_Splash_Ad_Failed");
        // On failure, isPaused is cleared on the activity before navigating. Dismissal does not do
        // this.
        activity.isPaused = false;
        activity.goToBrowser(false);
    }

    @Override
    public void onAdClick(String s) {
        report("Browser_Fenvezo_Splash_Ad_Click");
    }

    public final void report(String type) {
        // A fresh map is built per event, holding the single key AdsType.
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", type);
        Analytics.reportAdEvent(activity, map);
    }
}
