/*
 * Relays a native ad's events to the DownloadAdapter reached through owner.owner. Show, click and
 * error are written to the ads log under the adapter's tag. A close or a failed express render
 * calls DownloadAdapter.removeAds, so the ad row goes away. A successful render and a render
 * timeout do nothing.
 */
package unnamed;

import android.view.View;

import com.fenvezo.polyunion.view.NativeAdsResponse;

/**
 * The download list's native ad: a close takes the ad row away; the rest is logged.
 */
public class DownloadAdActionListener implements NativeAdsResponse.NativeActionListener {
    /**
     * The NativeAdListener3 whose own owner field is the DownloadAdapter that every callback acts
     * on.
     */
    public final NativeAdListener3 owner;

    public DownloadAdActionListener(NativeAdListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        SearchLog.adsLog(DownloadAdapter.getTag(owner.owner), "download native ad shown");
    }

    @Override
    public void onAdClick(String id) {
        SearchLog.adsLog(DownloadAdapter.getTag(owner.owner), "download native ad clicked " + id);
    }

    @Override
    public void onAdClose(String id) {
        DownloadAdapter.removeAds(owner.owner);
    }

    @Override
    public void onExpressRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void onExpressRenderFail(String id) {
        DownloadAdapter.removeAds(owner.owner);
    }

    @Override
    public void onExpressRenderTimeout() {
    }

    @Override
    public void onError(String s) {
        SearchLog.adsLog(DownloadAdapter.getTag(owner.owner), "download native ad error " + s);
    }
}
