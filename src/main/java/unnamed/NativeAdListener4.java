/*
 * Handles events for one native ad item in NewsTabFragment3's list. Show and click send an
 * analytics event tagged with AdsType. Close and render failure both remove adData from the
 * adapter if it is still there and destroy response; close also shows a toast. The other callbacks
 * only log.
 */
package unnamed;

import android.view.View;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.response.TN_NativeAds;

import java.util.HashMap;
import java.util.Map;

public class NativeAdListener4 implements NativeAdsResponse.NativeActionListener {
    public final TN_NativeAds adData;
    public final NativeAdsResponse response;
    public final NewsTabFragment3 owner;

    public NativeAdListener4(NewsTabFragment3 owner, TN_NativeAds ads , NativeAdsResponse response){
        this.owner = owner;
        this.adData = ads;
        this.response = response;
    }

    @Override
    public void onAdClick(String type) {
        SearchLog.adsLog(owner.tag, ">>>>>>>native>>>>>>>>onAdClick  = ");
        Map<String, Object> evMap = new HashMap<>();
        evMap.put("AdsType", "Fenvezo_Native_Ad_Click");
        Analytics.onEvent(owner.getContext(), evMap);
    }

    @Override
    public void onAdClose(String type) {
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>onAdClose  = " + type);
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>SDK_SOURCE_GDT AdClose");
        int position = owner.adapter.indexOfItem(adData);
        // indexOfItem gives -1 when the item is gone, so a repeated close removes nothing else.
        if (position > -1) {
            owner.adapter.removeItem(position);
        }
        // The response is destroyed even when the item was no longer in the adapter.
        response.onDestroy();
        SearchLog.showCenterToast(NewsTabFragment3.getContext(owner), NewsTabFragment3.getContext(owner).getString(2131820831));
    }

    @Override
    public void  onAdShow() {
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>onAdShow  = ");
        Map<String, Object> evMap = new HashMap<>();
        evMap.put("AdsType", "Fenvezo_Native_Ad_Show");
        Analytics.onEvent(owner.getContext(), evMap);
    }

    @Override
    public void onError(String p) {
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>onError  = " + p);
    }

    @Override
    public void onExpressRenderSuccess(View p0, float p1, float p2) {
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>onExpressRenderSuccess  = ");
    }

    @Override
    public void onExpressRenderFail(String p) {
        SearchLog.adsLog(owner.tag, ">>>>>>native>>>>>>>>>onExpressRenderFail  = ");
        int position = owner.adapter.indexOfItem(adData);
        if (position > -1) {
            owner.adapter.removeItem(position);
        }
        response.onDestroy();
    }

    @Override
    public void onExpressRenderTimeout() {
    }
}
