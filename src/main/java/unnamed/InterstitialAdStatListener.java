/*
 * Listener for a native interstitial ad that logs every callback. For click, failure and show, it
 * also reports an analytics map whose single AdsType entry is the ad type prefix joined to an
 * event suffix. Click and ready each post a task built around this listener to the main handler,
 * so follow-up work runs after the callback returns. Dismissal and errors are only logged.
 */
package unnamed;

import com.fenvezo.polyunion.listener.NativeInterstialAdListener;
import com.android.droi.searchbox.utils.TN_InterstialAdsManager;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdStatListener implements NativeInterstialAdListener {

    public final TN_InterstialAdsManager manager;
    public final String adType;

    public InterstitialAdStatListener(TN_InterstialAdsManager manager, String adType) {
        this.manager = manager;
        this.adType = adType;
    }

    @Override
    public void onAdClick(String info) {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onAdClick ");
        Map<String, String> params = new HashMap<>();
        // Example: an adType of "X" gives the value "XNativeInterstialAd_Click"; the prefix is
        // joined with no separator.
        params.put("AdsType", adType + "NativeInterstialAd_Click");
        Analytics.report(TN_InterstialAdsManager.getContext(manager), params);
        // The close task is posted rather than run inline, so it executes later on the handler's
        // thread.
        TaskExecutor.MAIN_HANDLER.post(new InterstitialCloseTask(InterstitialAdStatListener.this));
    }

    @Override
    public void onAdDismissed() {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onAdDismissed ");
    }

    @Override
    public void onAdFailed(String error) {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onAdFailed " + error);
        Map<String, String> params = new HashMap<>();
        params.put("AdsType", adType + "NativeInterstialAd_Failed");
        Analytics.report(TN_InterstialAdsManager.getContext(manager), params);
    }

    @Override
    public void onAdReady() {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onAdReady ");
        // Like click, the ready follow-up is deferred to the handler, but no analytics event is
        // sent for ready.
        TaskExecutor.MAIN_HANDLER.post(new InterstitialReadyTask(InterstitialAdStatListener.this));
    }

    @Override
    public void onAdShow() {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onAdShow ");
        Map<String, String> params = new HashMap<>();
        params.put("AdsType", adType + "NativeInterstialAd_Show");
        Analytics.report(TN_InterstialAdsManager.getContext(manager), params);
    }

    @Override
    public void onError(String error) {
        SearchLog.adsLog(TN_InterstialAdsManager.getTag(), ">>>>>>>>>native interstialView>>>>>>onError ");
    }
}
