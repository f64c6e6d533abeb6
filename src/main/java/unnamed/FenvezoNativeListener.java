/*
 * Receives native ad lifecycle callbacks for one ad entry shown in NewsTabFragment2's feed. Show
 * and click are logged and sent to Analytics with an AdsType event name. Render failure, and close
 * for two listed ad sources, remove the matching TN_NativeAds entry from the fragment's adapter
 * and destroy the response. The other callbacks only log or do nothing.
 */
package unnamed;

import android.view.View;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.response.TN_NativeAds;

import java.util.HashMap;
import java.util.Map;

public class FenvezoNativeListener implements NativeAdsResponse.NativeActionListener {

    /**
     * The three fields tie one listener to one ad: owner supplies the tag, context and adapter,
     * response is destroyed on removal, and ads is the adapter item looked up.
     */
    public final NewsTabFragment2 owner;
    public final NativeAdsResponse response;
    public final TN_NativeAds ads;

    public FenvezoNativeListener(NewsTabFragment2 newsTabFragment2, NativeAdsResponse nativeAdsResponse, TN_NativeAds tn_nativeAds) {
        this.owner = newsTabFragment2;
        this.response = nativeAdsResponse;
        this.ads = tn_nativeAds;
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onAdShow() {
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdShow  = ");
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", "b_Fenvezo_Native_Ad_Show");
        Analytics.onEvent(owner.getContext(), map);
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onAdClick(String id) {
        SearchLog.adsLog(this.owner.tag, ">>>>>>>b_native>>>>>>>>onAdClick  = ");
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", "b_Fenvezo_Native_Ad_Click");
        Analytics.onEvent(owner.getContext(), map);
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onAdClose(String id) {
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdClose  = ");
        // Close is acted on only for AdSource.GDT or AdSource.TOUTIAO; for other sources it is
        // only logged and the item stays in the list.
        if (this.response.getAdSource() == AdSource.GDT || this.response.getAdSource() == AdSource.TOUTIAO) {
            SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>SDK_SOURCE_GDT AdClose");
            // A negative index skips removal, yet the response is still destroyed and the toast
            // still shown.
            int index = NewsTabFragment2.getAdapter(this.owner).indexOfItem(this.ads);
            if (index > -1) {
                NewsTabFragment2.getAdapter(this.owner).removeItem(index);
            }
            this.response.onDestroy();
            // The toast text is loaded from a string resource by its numeric id through the
            // fragment's context.
            SearchLog.showCenterToast(NewsTabFragment2.getContext(this.owner), NewsTabFragment2.getContext(this.owner).getString(2131820831));
        }
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onExpressRenderSuccess(View view, float f, float f2) {
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onExpressRenderSuccess  = ");
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onExpressRenderFail(String id) {
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onExpressRenderFail  = ");
        int index = NewsTabFragment2.getAdapter(this.owner).indexOfItem(this.ads);
        if (index > -1) {
            NewsTabFragment2.getAdapter(this.owner).removeItem(index);
        }
        this.response.onDestroy();
    }

    /**
     * Render timeout is not handled: nothing is logged, and the entry stays in the adapter.
     */
    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onExpressRenderTimeout() {
    }

    @Override // com.fenvezo.polyunion.view.NativeAdsResponse.NativeActionListener
    public void onError(String s) {
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onError  = " + s);
    }
}
