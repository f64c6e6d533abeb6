/*
 * Loads native express ads only through the bidding path. getBiddingToken prepares the loader and
 * asks the inherited SDK manager for a token for this request's slot. loadWithBid builds a slot
 * carrying the bid text and starts the load. It passes a NativeExpressAdListener that wraps this
 * loader and the caller's callback. Failures go through notifyFailure.
 */
package unnamed;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

public class VfNativeExpressLoader extends VfAdLoaderBase {
    public VfNativeExpressLoader(AdRequest adRequest) {
        super(adRequest);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void release() {

    }

    @Override
    public String getBiddingToken() {
        // prepare runs before the slot builder is used.
        prepare();
        VfSlot vfSlot = createVfSlotBuilder().build();
        return TTVfSdk.getVfManager().getBiddingToken(vfSlot, true, 5);
    }

    @Override
    public void loadWithBid(TextHolder textHolder, BidAdLoader.AdLoadCallback callback) {
        // A null holder or an empty text fails at once with code 0 and is logged with the
        // request's code id; no load is started.
        if(textHolder == null || TextUtils.isEmpty(textHolder.text)) {
            int errorCode = 0;
            String errorMsg = "adm is null";
            notifyFailure(callback, errorCode, errorMsg);
            AdLogger.log("AdLog-LoaderMix4VfNativeExpress", "load ad error rit: " + request.getCodeId() + ", code = " + errorCode + ", msg = " + errorMsg);
            return;
        }

        VfSlot vfSlot = createVfSlotBuilder()
                .withBid(textHolder.text)
                .build();

        vfNative.loadNtExpressVn(vfSlot, new NativeExpressAdListener(this, callback));
    }

    /**
     * The callback is optional, but the metrics report always runs. The external listener, looked
     * up by the request's listener key, is told only when both the map and the entry exist.
     */
    public final void notifyFailure(BidAdLoader.AdLoadCallback callback, int code, String msg) {
        if(callback != null) {
            callback.onError(code, msg);
        }

        AdMetrics.getInstance().reportRequestFail(request, code, msg);
        if(null != AdManager2.getInstance().listenerMap) {
            Map<String, Object> map = new HashMap<>();
            // The map given to that listener holds only the ad's code id.
            map.put("ad_id", this.request.getCodeId());
            IDPAdListener dpAdListener = AdManager2.getInstance().listenerMap.get(this.request.getListenerKey());
            if(null != dpAdListener) {
                dpAdListener.onDPAdRequestFail(code, msg, map);
            }
        }
    }
}
