/*
 * Runnable that looks up the interstitial ad for the owner's manager and closes it when run.
 */
package unnamed;

import com.android.droi.searchbox.utils.TN_InterstialAdsManager;

public class InterstitialCloseTask implements Runnable {
    public final InterstitialAdStatListener owner;

    public InterstitialCloseTask(InterstitialAdStatListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TN_InterstialAdsManager.getInterstialAd(owner.manager).closeAd();
    }
}
