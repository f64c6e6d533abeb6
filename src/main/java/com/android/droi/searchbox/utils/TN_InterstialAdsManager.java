/*
 * Each manager owns at most one NativeInterstialAd in interstialAd. requestAd closes any previous
 * ad, creates a new one for the shared slot and starts loading it. The new ad gets a listener that
 * carries this manager and a page label. The static helpers keep pacing outside the instance:
 * isAdOk compares the current time with a time stored in SearchBoxPrefs, and saveLastUpdateTime
 * writes that time.
 */
package com.android.droi.searchbox.utils;

import android.content.Context;

import com.fenvezo.polyunion.view.NativeInterstialAd;

import unnamed.AdConfig;
import unnamed.InterstitialAdStatListener;
import unnamed.SearchBoxPrefs;

/**
 * The interstitial ad of the news page and the search page: requested from the ad union, shown
 * once ready (InterstitialReadyTask). The pages space the ads by the time saved under their key.
 */
public class TN_InterstialAdsManager {
    public static final String TAG = "TN_InterstialAdsManager";
    public final Context context;
    public NativeInterstialAd interstialAd;

    public TN_InterstialAdsManager(Context context) {
        this.context = context;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext(TN_InterstialAdsManager manager) {
        return manager.context;
    }

    public static NativeInterstialAd getInterstialAd(TN_InterstialAdsManager manager) {
        return manager.interstialAd;
    }

    /** True when more than the given hours have passed since the time saved under key. */
    public static boolean isAdOk(Context context, String key, float hours) {
        // Hours become milliseconds as a float: for 0.5 hours the gap must exceed 1,800,000 ms. A
        // key never saved reads as 0, so the first check passes.
        return System.currentTimeMillis() - SearchBoxPrefs.getLong(context, key, 0L) > hours * 3600000L;
    }

    public static void saveLastUpdateTime(Context context, String key, long time) {
        SearchBoxPrefs.putLong(context, key, time);
    }

    /** Requests an ad for the search page (true) or the news page (false). */
    public void requestAd(boolean search) {
        destroyAd();
        interstialAd = new NativeInterstialAd(context, AdConfig.interstitialSlotId, new InterstitialAdStatListener(this, search ? "Search" : "News"));
        interstialAd.loadAd();
    }

    public void showAd(boolean search) {
        // Showing goes through a fresh request; nothing appears until that load completes.
        requestAd(search);
    }

    public void destroyAd() {
        if (interstialAd != null) {
            interstialAd.closeAd();
        }
    }
}
