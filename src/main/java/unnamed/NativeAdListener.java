/*
 * Connects the ad library's callbacks to MainActivity's ad views, which it reaches only through
 * the activity's static accessors. A ready ad and a failure each send one analytics event, while
 * an empty answer hides the container and reports nothing.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.MainActivity;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's floating native ad: the first ad returned fills the ad container (its logo in
 * the top icon); a failure or an empty answer keeps the container hidden.
 */
public class NativeAdListener implements NativeAdsListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed(String s) {
        SearchLog.adsLog("MainActivity", ">>>>main native>>>onAdFailed : " + s);
        report("Main_Native_Ad_Failed");
        MainActivity.getAdContainer(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAdReady(ArrayList<NativeAdsResponse> list) {
        if (list == null || list.isEmpty()) {
            MainActivity.getAdContainer(activity).setVisibility(View.GONE);
            return;
        }
        // Only the first ad is used, and the activity keeps it; later entries are ignored.
        NativeAdsResponse response = MainActivity.setNativeAdsResponse(activity, list.get(0));
        ImageLoaderHelper.loadImageWithCorner(activity, response.getLogoUrl(), MainActivity.getTopIcon(activity));
        MainActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
        // The whole container, not just the logo, is registered as the ad's click area, once it
        // has been made visible.
        response.registerNativeClickableView(MainActivity.getAdContainer(activity));
        report("Main_Native_Ad_Ready");
    }

    /**
     * Each event is a map with one entry, e.g. {AdsType=Main_Native_Ad_Ready}.
     */
    public final void report(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", type);
        Analytics.reportAdEvent(activity, map);
    }
}
