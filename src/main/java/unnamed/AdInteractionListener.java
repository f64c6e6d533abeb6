/*
 * Relays ad interaction callbacks to AdMetrics and to the host's IDPAdListener. Each callback
 * reads the request, listener and info map from the host through AdLoaderHost's static accessors
 * at call time, so it sees whatever the host holds at that moment. Metrics are reported before the
 * listener is called, and a null listener only skips the listener step.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdInteractionListener implements AdRequest2.InteractionListener {
    public final AdLoaderHost host;

    public AdInteractionListener(AdLoaderHost host) {
        this.host = host;
    }

    @Override
    public void onAdClick(View view, AdRequest2 ad) {
        AdMetrics.getInstance().reportClick(AdLoaderHost.getAdRequest(host));
        IDPAdListener adListener = AdLoaderHost.getAdListener(host);
        if (adListener != null) {
            adListener.onDPAdClicked(AdLoaderHost.getAdInfoMap(host));
        }
    }

    @Override
    public void onAdCreativeClick(View view, AdRequest2 ad) {
        // Creative clicks take the same path as onAdClick: they are reported as clicks and passed
        // on through onDPAdClicked.
        AdMetrics.getInstance().reportClick(AdLoaderHost.getAdRequest(host));
        IDPAdListener adListener = AdLoaderHost.getAdListener(host);
        if (adListener != null) {
            adListener.onDPAdClicked(AdLoaderHost.getAdInfoMap(host));
        }
    }

    @Override
    public void onAdShow(AdRequest2 ad) {
        AdMetrics.getInstance().reportShow(AdLoaderHost.getAdRequest(host));
        IDPAdListener adListener = AdLoaderHost.getAdListener(host);
        if (adListener != null) {
            adListener.onDPAdShow(AdLoaderHost.getAdInfoMap(host));
        }
    }
}
