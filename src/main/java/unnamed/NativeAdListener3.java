/*
 * Receives the result of a native ad load for the download list and either fills the ad holder's
 * views or removes the ad. On failure, an empty result, an express ad or a media type of 2, it
 * hides the close button and calls DownloadAdapter.removeAds. Otherwise it shows the title,
 * description and logo and registers the item view for clicks. The first response is stored on the
 * owning adapter and read back through its accessors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//信息流广告
public class NativeAdListener3 implements NativeAdsListener {
    public final DownloadAdapter owner;
    public final DownloadAdapter.AdViewHolder holder;
    public final Context context;

    public NativeAdListener3(DownloadAdapter owner, DownloadAdapter.AdViewHolder holder, Context context) {
        this.owner = owner;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onAdFailed(String s) {
        SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdFailed : s = " + s);
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", "Download_Native_Ad_Failed");
        // Reports the failure with an AdsType value before removing the ad slot.
        Analytics.report(context, map);
        holder.getCloseButton().setVisibility(View.GONE);
        DownloadAdapter.removeAds(owner);
    }

    @Override
    public void onAdReady(ArrayList<NativeAdsResponse> arrayList) {
        SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdReady : arrayList = " + arrayList);
        if (arrayList != null && arrayList.size() > 0) {
            SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdReady : s = " + arrayList);
            // Only the first response is used; any others in the list are ignored.
            DownloadAdapter.setAdResponse(owner, arrayList.get(0));
            SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isExpressAd() = " + DownloadAdapter.getAdResponse(owner).isExpressAd());
            if (!DownloadAdapter.getAdResponse(owner).isExpressAd()) {
                SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isVideoType() = " + DownloadAdapter.getAdResponse(owner).getSelfRenderAdMediaType());
                //不是视频广告，显示视图
                if (DownloadAdapter.getAdResponse(owner).getSelfRenderAdMediaType() != 2) {
                    SearchLog.adsLog(DownloadAdapter.getTag(owner), ">>d>>>>native>>>>>>>>>onAdReady : title = " + DownloadAdapter.getAdResponse(owner).getTitle());
                    // For ads from the AdSource checked here, the app name is shown instead of the
                    // title.
                    holder.getTitle().setText((DownloadAdapter.getAdResponse(owner).getAdSource() == AdSource.KUAISHOU) ? DownloadAdapter.getAdResponse(owner).getAppName() : DownloadAdapter.getAdResponse(owner).getTitle());
                    holder.getDesc().setText(DownloadAdapter.getAdResponse(owner).getDesc());
                    ImageLoaderHelper.loadRoundedImage(DownloadAdapter.getContext(owner).getApplicationContext(), DownloadAdapter.getAdResponse(owner).getLogoUrl(), holder.getImage());
                    // The whole item view becomes the clickable area, so itemView must be a
                    // ViewGroup for this cast.
                    DownloadAdapter.getAdResponse(owner).registerNativeClickableView((ViewGroup) holder.itemView);
                } else {
                    holder.getCloseButton().setVisibility(View.GONE);
                    DownloadAdapter.removeAds(owner);
                }
            } else {
                holder.getCloseButton().setVisibility(View.GONE);
                DownloadAdapter.removeAds(owner);
            }
            // Runs for every non-empty result, so the action listener is attached even when the ad
            // was just removed.
            DownloadAdapter.getAdResponse(owner).setNativeActionListener(new DownloadAdActionListener(this));
        } else {
            holder.getCloseButton().setVisibility(View.GONE);
            DownloadAdapter.removeAds(owner);
        }
    }
}
