/*
 * Reacts to native ad loads for a SearchFragment. A failure, an empty result, an express ad or a
 * self-render ad of media type 2 hides the ad action view and ad layout. Other results fill the
 * fragment's title, subtitle and logo views from the first response and place adContentView in the
 * ad layout as its only child. The chosen response is stored on the fragment and read back through
 * its getter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeAdListener2 implements NativeAdsListener {
    public final View adContentView;
    public final SearchFragment container;

    public NativeAdListener2(SearchFragment fragment, View contentView) {
        container = fragment;
        adContentView = contentView;
    }

    @Override
    //添加错误回调，sdk内部错误、接口异常错误、接口响应错误、素材下载错误
    public void onAdFailed(String s) {
        SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdFailed : s = " + s);
        // Failures are also reported to analytics under the AdsType key.
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", "Search_Box_Native_Ad_Failed");
        Analytics.report(container.getContext(), map);
        container.getAdActionView().setVisibility(View.GONE);
        container.getAdLayout().setVisibility(View.GONE);
    }

    @Override
    //添加素材返回结果回调，填充结果中存储了一个或多个返回素材信息
    public void onAdReady(ArrayList<NativeAdsResponse> arrayList) {
        SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : arrayList = ");
        if (arrayList != null && arrayList.size() > 0) {
            SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : s = " + arrayList);
            //取第一条广告数据进行展示
            container.setNativeAdResponse(arrayList.get(0));
            SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isExpressAd() = " + container.getNativeAdResponse().isExpressAd());
            // 不展示模板广告
            if (!container.getNativeAdResponse().isExpressAd()) {
                SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isVideoType() = " + container.getNativeAdResponse().getSelfRenderAdMediaType());
                //只展示非视频广告
                if (container.getNativeAdResponse().getSelfRenderAdMediaType() != 2) {
                    // 标题
                    SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : title = " + container.getNativeAdResponse().getTitle());
                    // AdSource.KUAISHOU responses show their app name as the title; all others
                    // show getTitle.
                    container.getTitleView().setText(container.getNativeAdResponse().getAdSource() == AdSource.KUAISHOU ? container.getNativeAdResponse().getAppName()
                            : container.getNativeAdResponse().getTitle());
                    //副标题
                    container.getSubtitleView().setText(container.getNativeAdResponse().getDesc());
                    //广告图标
                    SearchLog.adsLog(container.logTag, ">>box>>>>native>>>>>>>>>onAdReady : context = " + SearchFragment.getAppContext(container));
                    ImageLoaderHelper.loadRoundedImage(SearchFragment.getAppContext(container).getApplicationContext(), container.getNativeAdResponse().getLogoUrl(), container.getAdImageView());
                    //配置点击区域
                    boolean isHomeLayoutVisible = container.searchWebView.getVisibility() == View.GONE;
                    if (isHomeLayoutVisible) {
                        container.getAdLayout().setVisibility(View.VISIBLE);
                    }
                    // Clearing first keeps a single copy when results repeat; addView throws if
                    // adContentView still has its old parent.
                    container.getAdLayout().removeAllViews();
                    container.getAdLayout().addView(adContentView);
                    // adContentView must be a ViewGroup, or this cast throws.
                    container.getNativeAdResponse().registerNativeClickableView((ViewGroup) adContentView);
                } else {
                    container.getAdActionView().setVisibility(View.GONE);
                    container.getAdLayout().setVisibility(View.GONE);
                }
            } else {
                container.getAdActionView().setVisibility(View.GONE);
                container.getAdLayout().setVisibility(View.GONE);
            }
            //添加广告事件监听
            container.getNativeAdResponse().setNativeActionListener(new AdActionListener(this));
        } else {
            container.getAdActionView().setVisibility(View.GONE);
            container.getAdLayout().setVisibility(View.GONE);
        }
    }
}
