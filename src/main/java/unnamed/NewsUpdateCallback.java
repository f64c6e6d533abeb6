/*
 * Callback for a news page's data request. It passes the loaded items to the fragment for this
 * callback's position and logs how long the fetch took. It then requests native ads for the same
 * position, but only when the ad preference is on and the page's news source is one of a fixed set
 * of SDK sources. Any other source, or a switched-off preference, gets the items with no ad
 * request.
 */
package unnamed;

import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.DataCallback;
import com.android.droi.searchbox.request.SdkCallBackFactory;

import java.util.List;

public class NewsUpdateCallback implements DataCallback {
    public final NewsTabFragment3 presenter;
    public final int position;

    public NewsUpdateCallback(NewsTabFragment3 newsTabFragment3, int i) {
        this.presenter = newsTabFragment3;
        this.position = i;
    }

    @Override // com.android.droi.searchbox.request.DataCallback
    public void updateData(List<? extends BaseItem> list) {
        // A page taken off its pager before the answer came has no context: the answer is dropped.
        if (NewsTabFragment3.getContext(this.presenter) == null) {
            return;
        }
        // Elapsed time is measured from the start time the fragment recorded for this fetch.
        SearchLog.v(this.presenter.tag, ">>>>>>>>>>>>>updateData = (System.currentTimeMillis() - tesStartTime):" + (System.currentTimeMillis() - NewsTabFragment3.getFetchStartTime(this.presenter)) + "ms");
        // Items are delivered before the ad check, so the page gets data even when no ad request
        // follows.
        NewsTabFragment3.invokeUpdateData(this.presenter, list, this.position);
        SearchLog.adsLog(this.presenter.tag, ">>>>>>native>>>>>>>>>newsSource = " + NewsTabFragment3.getNewsSource(this.presenter) + ">>>>>>>ad:switch=" + SearchBoxPrefs.getBoolean(NewsTabFragment3.getContext(this.presenter), "search_box_news_native_ad"));
        // The ad switch guards all seven sources inside the parentheses.
        if (SearchBoxPrefs.getBoolean(NewsTabFragment3.getContext(this.presenter), "search_box_news_native_ad") && (NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.BaiduNewSourceSDK
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.BaiduVideoSourceSDK
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.BaiduImagesSourceSDK
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.YidianZixunNewSdk
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.UCNewsSourceSDK
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.ToutiaoNewsSDK_V2
                || NewsTabFragment3.getNewsSource(this.presenter) == SdkCallBackFactory.BaiduMobSDK)) {
            NewsTabFragment3 newsTabFragment3 = this.presenter;
            // The ad request gets the same item list and position, plus the fragment's current
            // view type.
            NewsTabFragment3.invokeRequestNativeAd(newsTabFragment3, this.position, list, NewsTabFragment3.getViewType(newsTabFragment3));
        }
    }
}
