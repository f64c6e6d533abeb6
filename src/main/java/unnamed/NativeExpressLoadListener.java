/*
 * Receives the result of a native express ad request for the owning helper and spreads it out:
 * counts go to metrics, each ad is wrapped and rendered, the wrapped list goes to the load
 * callback, and a success event goes to any matching DP ad listener. Errors are passed to the
 * helper's reporter and logged with the slot id.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdDataHelper owner;
    public final AdLoader.AdLoadCallback callback;

    public NativeExpressLoadListener(AdDataHelper adDataHelper, AdLoader.AdLoadCallback adLoadCallback) {
        this.owner = adDataHelper;
        this.callback = adLoadCallback;
    }

    @Override
    public void onError(int code, String message) {
        AdDataHelper.reportError(this.owner, this.callback, code, message);
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "load ad error rit: " + AdDataHelper.getSlot(this.owner).getId() + ", code = " + code + ", msg = " + message);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null list is counted as zero under the plain stat id and stops here, so neither the
        // callback nor the DP listener hears of it.
        if (list == null) {
            AdMetrics.getInstance().recordCount(AdDataHelper.getStatId(this.owner), 0);
            return;
        }
        AdMetrics.getInstance().recordCount(AdDataHelper.getLoadStatId(this.owner), list.size());
        AdLogger.log("AdLog-LoaderMix4NativeExpress", "load ad rit: " + AdDataHelper.getLoadedSlot(this.owner).getId() + ", size = " + list.size());
        List<AdRequest2> arrayList = new ArrayList<>();
        // Ends up holding the request id of the last ad in the list; an empty list leaves it as
        // the empty string.
        String str = "";
        for (TTNativeExpressAd tTNativeExpressAd : list) {
            // Each ad is wrapped with the current time, given its own interaction listener that
            // carries its extra info, and rendered straight away.
            arrayList.add(new NativeExpressAdHolder(tTNativeExpressAd, System.currentTimeMillis()));
            String rid = RequestIdHelper.getRequestId(tTNativeExpressAd);
            str = rid;
            Map<String, Object> extraInfo = RequestIdHelper.getExtra(tTNativeExpressAd);
            tTNativeExpressAd.setExpressInteractionListener(new NativeAdInteractionListener(this, tTNativeExpressAd, extraInfo));
            tTNativeExpressAd.render();
        }

        if (this.callback != null) {
            this.callback.onLoaded(arrayList);
        }
        if (AdManager2.getInstance().listeners != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("ad_id", AdDataHelper.getReportSlot(owner).getId());
            extra.put("ad_count", list.size());
            extra.put("request_id", str);
            // The DP listener is looked up by the request key, and when there is no entry the
            // success event is skipped.
            IDPAdListener wrapper = AdManager2.getInstance().listeners.get(AdDataHelper.getRequest(owner).getKey());
            if (wrapper != null) {
                wrapper.onDPAdRequestSuccess(extra);
            }
        }
    }
}
