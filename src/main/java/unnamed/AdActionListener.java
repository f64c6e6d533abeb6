/*
 * Native-ad callback for one NativeAdListener2 owner: show, click and error events are written to
 * the ads log under the owner's container tag, while a close or a render failure hides the
 * container's ad layout.
 */
package unnamed;

import android.view.View;

import com.fenvezo.polyunion.view.NativeAdsResponse;

/**
 * The search page's native ad: a close or a failed render hides the ad slot; the rest is logged.
 */
public class AdActionListener implements NativeAdsResponse.NativeActionListener {
    public final NativeAdListener2 owner;

    public AdActionListener(NativeAdListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        SearchLog.adsLog(owner.container.logTag, "search native ad shown");
    }

    @Override
    public void onAdClick(String id) {
        SearchLog.adsLog(owner.container.logTag, "search native ad clicked " + id);
    }

    @Override
    public void onAdClose(String id) {
        // GONE rather than INVISIBLE, so the empty slot takes no space on the page.
        owner.container.getAdLayout().setVisibility(View.GONE);
    }

    /**
     * Render success and render timeout change nothing; the ad layout stays as it is.
     */
    @Override
    public void onExpressRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void onExpressRenderFail(String id) {
        owner.container.getAdLayout().setVisibility(View.GONE);
    }

    @Override
    public void onExpressRenderTimeout() {
    }

    @Override
    public void onError(String s) {
        SearchLog.adsLog(owner.container.logTag, "search native ad error " + s);
    }
}
