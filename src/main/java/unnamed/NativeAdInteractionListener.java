/*
 * Forwards click and show events of a ByteDance express ad to the shared AdTracker, using slots
 * taken from the holder's owner, and, when AdManager2 has a listener map, to the IDPAdListener
 * registered under the owner's key. Both events build the same kind of parameter map; render
 * results are only logged.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

public class NativeAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final NativeExpressLoadListener adHolder;
    public final TTNativeExpressAd nativeAd;
    /**
     * Extra key/value pairs added to every click and show map; may be null.
     */
    public final Map extraParams;

    public NativeAdInteractionListener(NativeExpressLoadListener adHolder, TTNativeExpressAd nativeAd, Map extraParams) {
        this.adHolder = adHolder;
        this.nativeAd = nativeAd;
        this.extraParams = extraParams;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdTracker.getInstance().reportClick(NativeExpressLoader2.getClickTrackSlot(adHolder.owner));
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "draw ad clicked");
        // With no listener map nothing is forwarded, though the tracker has already been told.
        if (AdManager2.getInstance().adListeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", NativeExpressLoader2.getClickIdSlot(adHolder.owner).getAdId());
            map.put("request_id", AdInfoExtractor.getRequestId(nativeAd));
            if (extraParams != null) {
                // Extras go in after ad_id and request_id, so an extra with either key replaces
                // the value set above.
                map.putAll(extraParams);
            }
            IDPAdListener dpAdListener = AdManager2.getInstance().adListeners
                    .get(NativeExpressLoader2.getClickListenerSlot(adHolder.owner).getListenerKey());
            // A missing listener for the key drops the event silently.
            if (dpAdListener != null) {
                dpAdListener.onDPAdClicked(map);
            }
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdTracker.getInstance().reportShow(NativeExpressLoader2.getShowTrackSlot(adHolder.owner));
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "draw ad show");
        // Mirrors onAdClicked but reads the show-side slots and calls onDPAdShow.
        if (AdManager2.getInstance().adListeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", NativeExpressLoader2.getShowIdSlot(adHolder.owner).getAdId());
            map.put("request_id", AdInfoExtractor.getRequestId(nativeAd));
            if (extraParams != null) {
                map.putAll(extraParams);
            }
            IDPAdListener dpAdListener = AdManager2.getInstance().adListeners
                    .get(NativeExpressLoader2.getShowListenerSlot(adHolder.owner).getListenerKey());
            if (dpAdListener != null) {
                dpAdListener.onDPAdShow(map);
            }
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "draw ad render fail code = " + i + ", msg = " + s);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "draw ad render success");
    }
}
