/*
 * Relays ad events from AdRequest2 to both AdMetrics and the IDPAdListener held by an
 * AdCardController. Each show or click is first reported under the controller's ad tag. It is then
 * passed, with the controller's ad info, to the listener if one is set. Ordinary clicks and
 * creative clicks are handled identically, both counting as clicks.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

public class DpAdInteractionListener implements AdRequest2.AdInteractionListener {
    public final AdCardController controller;

    public DpAdInteractionListener(AdCardController helper) {
        this.controller = helper;
    }

    @Override
    public void onClick(View view, AdRequest2 request) {
        AdMetrics.getInstance().reportClick(AdCardController.getAdTag(this.controller));
        IDPAdListener listener = AdCardController.getAdListener(this.controller);
        // The listener is optional; metrics are reported even when none is registered.
        if (listener != null) {
            listener.onDPAdClicked(AdCardController.getAdInfo(this.controller));
        }

    }

    @Override
    public void onShow(AdRequest2 request) {
        AdMetrics.getInstance().reportShow(AdCardController.getAdTag(this.controller));
        IDPAdListener listener = AdCardController.getAdListener(this.controller);
        if (listener != null) {
            listener.onDPAdShow(AdCardController.getAdInfo(this.controller));
        }

    }

    @Override
    public void onCreativeClick(View view, AdRequest2 request) {
        AdMetrics.getInstance().reportClick(AdCardController.getAdTag(this.controller));
        IDPAdListener listener = AdCardController.getAdListener(this.controller);
        if (listener != null) {
            listener.onDPAdClicked(AdCardController.getAdInfo(this.controller));
        }

    }
}
