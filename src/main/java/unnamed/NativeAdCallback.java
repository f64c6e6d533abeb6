/*
 * Receives native ad load results for a news tab and inserts the ads into that tab's list adapter.
 * It is built with the owning fragment, the news items just loaded and the pull type, and only
 * logs when either list is empty or null. When the owner's news source is ToutiaoNewsSDK_V2, every
 * returned ad is spread through the items at computed positions. Otherwise only the first ad is
 * converted and added together with the item count. A load failure is logged and reported as an
 * analytics event.
 */
package unnamed;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.view.Search_box_WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdCallback implements NativeAdsListener {

    /**
     * The owning fragment, reached through its static accessors for context, web view, adapter and
     * news source.
     */
    public final NewsTabFragment2 owner;
    /**
     * The news items this ad request went with; their count sets where the ads are placed.
     */
    public final List items;
    /**
     * Passed to the adapter and used to choose insertion positions; the value 2 shifts positions
     * down by one.
     */
    public final int pullType;

    public NativeAdCallback(NewsTabFragment2 owner, List list, int pullType) {
        this.owner=owner;
        items=list;
        this.pullType=pullType;
    }
    @Override
    public void onAdFailed(String s) {
        // Logs the failure under the owner's tag and sends an event whose map holds only the
        // AdsType entry.
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdFailed : s = " + s);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("AdsType", "b_Fenvezo_Native_Ad_Failed");
        Analytics.onEvent(NewsTabFragment2.getContext(owner), hashMap);
    }

    @Override
    public void onAdReady(ArrayList<NativeAdsResponse> arrayList) {
        // Ads are inserted only when both the items and the returned ads are non-empty.
        if (this.items != null && this.items.size() > 0 && arrayList != null && arrayList.size() > 0) {
            SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdReady : arrayList = " + arrayList.size());

            if(NewsTabFragment2.getNewsSource(this.owner)==SdkCallBackFactory.ToutiaoNewsSDK_V2){

                int length = this.items.size();
                // Integer division gives items per ad; for example, 10 items and 3 ads give a step
                // of 3. The check above guarantees at least one ad, so the divisor is never zero.
                int step = length / arrayList.size();
                for (int index = 0; index < arrayList.size(); index++) {
                    NativeAdsResponse nativeAdsResponse = arrayList.get(index);

                    // For a GDT ad, the owner's web view is created on first need and its timers
                    // are resumed before the ad is inserted.
                    if (nativeAdsResponse.getAdSource() == AdSource.GDT) {
                        if (NewsTabFragment2.getWebView(this.owner) == null) {
                            NewsTabFragment2.setWebView(this.owner, new Search_box_WebView(NewsTabFragment2.getContext(this.owner), null));
                        }
                        NewsTabFragment2.getWebView(this.owner).resumeTimers();
                    }

                    // With step 3, pull type 2 gives positions 0, 4 and 8 (index times step+1),
                    // and any other pull type gives 1, 5 and 9.
                    int position = pullType==2?step * index + index : (step * index + index) + 1;
                    SearchLog.v(owner.tag, ">>>>>>>native insert position:" + position + ",pull_type:" + pullType);
                    TN_NativeAds convertNativeAd;
                    // Express ads are converted by invokeConvertNativeAd and all others by
                    // invokeBuildNativeAds.
                    if (nativeAdsResponse.isExpressAd()) {
                        convertNativeAd = NewsTabFragment2.invokeConvertNativeAd(this.owner, nativeAdsResponse);
                    } else {
                        convertNativeAd = NewsTabFragment2.invokeBuildNativeAds(this.owner, nativeAdsResponse);
                    }
                    // Passes the original item count together with the position, so the adapter
                    // receives the same length for every ad in this batch.
                    NewsTabFragment2.getAdapter(this.owner).addAdsItemAt(convertNativeAd, length, position, pullType);
                    // The action listener is bound to the converted item after it has been added
                    // to the adapter.
                    NewsTabFragment2.bindAdActionListener(this.owner, convertNativeAd, nativeAdsResponse);

                }

            }else{
                // For other news sources only the first ad is used, and any further ads in the
                // list are ignored.
                NativeAdsResponse nativeAdsResponse = arrayList.get(0);
                if (nativeAdsResponse.getAdSource() == AdSource.GDT) {
                    if (NewsTabFragment2.getWebView(this.owner) == null) {
                        NewsTabFragment2.setWebView(this.owner, new Search_box_WebView(NewsTabFragment2.getContext(this.owner), null));
                    }
                    NewsTabFragment2.getWebView(this.owner).resumeTimers();
                }
                SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdReady : arrayList = " + arrayList.size());
                SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>onAdReady nativeAdsResponse  = " + nativeAdsResponse);
                List list = new ArrayList();
                List list2 = new ArrayList();
                for (BaseItem baseItem : (List<BaseItem>) this.items) {
                    if (baseItem.getAdtype() != 1) {
                        list.add(baseItem);
                    } else {
                        list2.add(baseItem);
                    }
                }
                // Counts all items, including those whose ad type is 1.
                int size = this.items.size();
                SearchLog.adsLog(this.owner.tag, ">>>>>>>b_native>>>>>>>>>>>>>>>isExpressAd = " + nativeAdsResponse.isExpressAd());
                TN_NativeAds convertNativeAd;
                if (nativeAdsResponse.isExpressAd()) {
                    convertNativeAd = NewsTabFragment2.invokeConvertNativeAd(this.owner, nativeAdsResponse);
                } else {
                    convertNativeAd = NewsTabFragment2.invokeBuildNativeAds(this.owner, nativeAdsResponse);
                }
                // No position is given here, so placement is left to the adapter using the item
                // count and the pull type.
                NewsTabFragment2.getAdapter(this.owner).addAdsItem(convertNativeAd, size, pullType);
                NewsTabFragment2.bindAdActionListener(this.owner, convertNativeAd, nativeAdsResponse);
            }


        }
        // Logged on every onAdReady call, including those that inserted nothing.
        SearchLog.adsLog(this.owner.tag, ">>>>>>b_native>>>>>>>>>onAdReady : updataNativeAdItem ");
    }
}
