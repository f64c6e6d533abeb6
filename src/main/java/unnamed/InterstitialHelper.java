/*
 * Holds at most one NativeInterstialAd at a time. showInterstitial releases the old ad, then
 * creates and loads a new one with this object as its listener, and onAdReady shows it. release
 * cancels every pending handler task and closes the ad; the timed variant also uses it to end its
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.fenvezo.polyunion.listener.NativeInterstialAdListener;
import com.fenvezo.polyunion.view.NativeInterstialAd;

/**
 * The short-video screen's interstitial: requested from the ad union and shown once ready; the
 * timed kind closes itself after the given seconds.
 */
public class InterstitialHelper implements NativeInterstialAdListener {
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NativeInterstialAd ad;

    public InterstitialHelper(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
    }

    /** True when more than the given hours have passed since the time saved under key. */
    public static boolean isIntervalPassed(Context context, String key, long hours) {
        return TN_InterstialAdsManager.isAdOk(context, key, hours);
    }

    public void showInterstitial(Activity activity, String adId, String scene) {
        // Releasing first closes any earlier ad and cancels a timed close still pending from a
        // previous call.
        release();
        ad = new NativeInterstialAd(activity, adId, this);
        ad.loadAd();
    }

    /** Like showInterstitial, and closes the ad after closeSeconds (the screen passes false as flag). */
    public void showTimedInterstitial(boolean flag, String adId, String scene, int closeSeconds) {
        showInterstitial(activity, adId, scene);
        // This is posted after showInterstitial because that call's release clears the handler,
        // and an earlier post would be removed. For example, closeSeconds 5 gives a delay of 5000
        // ms.
        handler.postDelayed(this::release, closeSeconds * 1000L);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (ad != null) {
            ad.closeAd();
            ad = null;
        }
    }

    @Override
    public void onAdReady() {
        // ad is null once release has run, so a load that completes after a timed close shows
        // nothing. The same holds while the activity is finishing.
        if (ad != null && !activity.isFinishing()) {
            ad.showAd();
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick(String info) {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFailed(String error) {
        SearchLog.v("InterstitialHelper", "onAdFailed " + error);
    }

    @Override
    public void onError(String error) {
        SearchLog.v("InterstitialHelper", "onError " + error);
    }
}
