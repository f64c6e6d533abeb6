/*
 * A Runnable that gets the interstitial for the owner's manager from TN_InterstialAdsManager and
 * calls showAd on it each time it runs.
 */
package unnamed;

import com.android.droi.searchbox.utils.TN_InterstialAdsManager;

/**
 * Shows the interstitial once it is ready.
 */
public class InterstitialReadyTask implements Runnable {
    public final InterstitialAdStatListener owner;

    public InterstitialReadyTask(InterstitialAdStatListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TN_InterstialAdsManager.getInterstialAd(owner.manager).showAd();
    }
}
