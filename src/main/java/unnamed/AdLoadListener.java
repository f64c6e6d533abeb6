/*
 * Takes the native ads loaded for one batch of news items and inserts them into the fragment's
 * adapter. Nothing is inserted unless both the batch and the ad list are non-empty. When the
 * fragment's news source is the Toutiao V2 SDK, every ad is spread evenly through the batch. For
 * any other source only the first ad is used, and the adapter places it from the batch size. A
 * failure is logged and sent as an analytics event.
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

public class AdLoadListener implements NativeAdsListener {


    /**
     * items is the batch that was just loaded and type is its pull type; type 2 shifts the spaced
     * insert positions down by one.
     */
    public AdLoadListener(NewsTabFragment3 presenter, List items,int type) {
        this.items = items;
        this.presenter = presenter;
        this.pullType = type;
    }

    public final int pullType;
    public final NewsTabFragment3 presenter;

    public final List items;

    @Override
    public void onAdReady(ArrayList<NativeAdsResponse> arrayList) {

        if (items != null && items.size() > 0) {
            // Checking that arrayList is non-empty also keeps the division below from dividing by
            // zero.
            if (arrayList != null && arrayList.size() > 0) {
                SearchLog.adsLog(presenter.tag,">>>>>>native>>>>>>>>>onAdReady : arrayList = " + arrayList.size());
                if(NewsTabFragment3.getNewsSource(presenter) == SdkCallBackFactory.ToutiaoNewsSDK_V2){
                    int itemSize = items.size();
                    // Integer division gives the gap between ads. For example, 10 items and 3 ads
                    // give a gap of 3; with more ads than items the gap is 0 and the ads land next
                    // to each other.
                    int adEverySize = items.size() / arrayList.size();//*广告大小位置的距离位置
                    for (int i = 0; i < arrayList.size(); ++i) {
                        NativeAdsResponse nativeAdsResponse = arrayList.get(i);
                        // For a GDT ad, the fragment's shared web view is created on first need
                        // from the fragment's context, and its timers are resumed before the ad is
                        // inserted.
                        if (nativeAdsResponse.getAdSource() == AdSource.GDT) {
                            if (NewsTabFragment3.getWebView(presenter) == null) {
                                NewsTabFragment3.setWebView(presenter, new Search_box_WebView(NewsTabFragment3.getContext(presenter), null));
                            }
                            NewsTabFragment3.getWebView(presenter).resumeTimers();
                        }
                        int position;
                        // Adding i makes room for the ads already inserted before this one. With a
                        // gap of 3, pull type 2 gives positions 0, 4 and 8; any other type adds 1
                        // and gives 1, 5 and 9.
                        if(pullType == 2){
                            position = i*adEverySize+i;
                        }else{
                            position = i * adEverySize + i + 1;
                        }
                        SearchLog.v(presenter.tag,">>>>>>>native insert position:" +position+",pull_type:"+ pullType);

                        TN_NativeAds nativeAds;
                        // Express ads go through the convert helper and all others through the
                        // build helper; both return the TN_NativeAds that the adapter stores.
                        if (nativeAdsResponse.isExpressAd()) {
                            nativeAds = NewsTabFragment3.invokeConvertNativeAd(presenter, nativeAdsResponse);

                        } else {
                            nativeAds = NewsTabFragment3.invokeBuildNativeAds(presenter, nativeAdsResponse);
                        }
                        // itemSize is the batch size read before any ad was inserted. The listener
                        // is attached only after the ad is in the adapter.
                        NewsTabFragment3.getAdapter(presenter).addAdsItemAt(nativeAds, itemSize, position, pullType);
                        NewsTabFragment3.invokeSetNativeAdListener(presenter, nativeAds, nativeAdsResponse);
                    }

                }else{
                    // Only the first ad is used in this branch, and any further ads in arrayList
                    // are ignored.
                    NativeAdsResponse nativeAdsResponse = arrayList.get(0);
                    if (nativeAdsResponse.getAdSource() == AdSource.GDT) {
                        if (NewsTabFragment3.getWebView(presenter) == null) {
                            NewsTabFragment3.setWebView(presenter, new Search_box_WebView(NewsTabFragment3.getContext(presenter), null));
                        }
                        NewsTabFragment3.getWebView(presenter).resumeTimers();
                    }
                    SearchLog.adsLog(presenter.tag, ">>>>>>native>>>>>>>>>onAdReady : arrayList = " + arrayList.size());
                    SearchLog.adsLog(presenter.tag, ">>>>>>native>>>>onAdReady nativeAdsResponse  = " + nativeAdsResponse);
                    List<BaseItem> websItem = new ArrayList<>();
                    List<BaseItem> adItem = new ArrayList<>();
                    for (BaseItem item : (List<BaseItem>)items) {

                        if (item.getAdtype() != 1) {
                            websItem.add(item);
                        } else {
                            adItem.add(item);
                        }
                    }
                    // The new items' count: the adapter puts the ad second among them.
                    int index = items.size();
                    SearchLog.adsLog(presenter.tag,">>>>>>>native>>>>>>>>>>>>>>>isExpressAd = "+ nativeAdsResponse.isExpressAd());
                    TN_NativeAds nativeAds;
                    if (nativeAdsResponse.isExpressAd()) {
                        nativeAds = NewsTabFragment3.invokeConvertNativeAd(presenter, nativeAdsResponse);

                    } else {
                        nativeAds = NewsTabFragment3.invokeBuildNativeAds(presenter, nativeAdsResponse);
                    }
                    NewsTabFragment3.getAdapter(presenter).addAdsItem(nativeAds,index,pullType);
                    NewsTabFragment3.invokeSetNativeAdListener(presenter, nativeAds, nativeAdsResponse);
                }
            }

        }

        // This line is logged on every call, even when nothing was inserted.
        SearchLog.adsLog(presenter.tag,">>>>>>native>>>>>>>>>onAdReady : updataNativeAdItem ");

    }

    @Override
    public void onAdFailed(String s) {
            SearchLog.adsLog(presenter.tag,">>>>>>native>>>>>>>>>onAdFailed : s = " + s);
        // Analytics records only the event type; the failure message s goes only to the log.
        Map<String, Object> value = new HashMap<>();
        value.put("AdsType","Fenvezo_Native_Ad_Failed");
        Analytics.track(NewsTabFragment3.getContext(presenter),value);
    }
}
