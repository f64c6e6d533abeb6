/*
 * Loads one page of mixed content and ad items for a channel through the NativeCPUManager SDK and
 * turns them into BaiduMobBean rows. fetNewsList sets up a new manager with the configured app id,
 * the device id, a 10-second timeout and 12 items per page. It then requests page mPageIndex and
 * advances that counter. The SDK listener maps each IBasicCPUData to a bean whose display code
 * depends on the image lists and activityFragmentSize. It separates ads from content, spreads the
 * ads evenly through the content list and returns the result through DataCallback.updateData, or
 * returns null on error or an empty result.
 */
package com.android.droi.searchbox.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.droi.searchbox.response.BaiduMobBean;
import com.baidu.mobads.sdk.api.ActionBarColorTheme;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigManager2;
import unnamed.SearchLog;
import unnamed.SystemInfo;

public class BaiduMobCallBack implements SdkCallBack {
    public static final String TAG = "BaiduMobCallBack";
    public Context mContext;
    /**
     * This shared instance is created by initBaidu. onAdLoaded also checks it before delivering
     * the list.
     */
    public static SdkCallBack mCallback;
    /**
     * The next page to request. It starts at 1 and goes up after every loadAd, whatever the
     * channel or result, so with the shared instance all channels advance one common counter.
     */
    public int mPageIndex = 1;
    /**
     * A new manager replaces this one on every fetNewsList call.
     */
    public NativeCPUManager mCpuManager;

    public BaiduMobCallBack(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Creates the shared instance lazily on the first call and keeps that call's context. Contexts
     * passed on later calls are ignored.
     */
    public static SdkCallBack initBaidu(Context context){
        if (mCallback == null) {
            mCallback = new BaiduMobCallBack(context);
        }
        return mCallback;
    }

    /**
     * Marks the item as not yet disliked and attaches two reasons, in this order, read from string
     * resources through the stored context.
     */
    private void createDislikeReasons(BaiduMobBean news) {
        news.setPostDislike(false);
        List<BaiduMobBean.DislikeReasonsBean> dislikeReasons = new ArrayList<>();
        BaiduMobBean.DislikeReasonsBean reason1 = new BaiduMobBean.DislikeReasonsBean(mContext.getString(2131820930));
        BaiduMobBean.DislikeReasonsBean reason4 = new BaiduMobBean.DislikeReasonsBean(mContext.getString(2131820931));
        dislikeReasons.add(reason1);
        dislikeReasons.add(reason4);
        news.setDislikeReasons(dislikeReasons);
    }

    @Override
    public void fetNewsList(final Context mContext, Context mActivityContext, int pageNo, String dataSource, final int activityFragmentSize, final DataCallback callback) {
        SearchLog.v(TAG,">>>>>>>>>>fetNewsList channel:" + dataSource);
        //设置action bar 背景色
        AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_BLACK_THEME);

        String baidu_sdk_appid = ConfigManager2.getInstance(mContext).getConfig().getBaidu_sdk_appid();
        SearchLog.v(TAG,">>>>>>>>>>>BaiduMobCallBack appidStr = " + baidu_sdk_appid);

        mCpuManager = new NativeCPUManager(mContext, baidu_sdk_appid,
                new NativeCPUManager.CPUAdListener() {
                    @Override
                    public void onAdLoaded(List<IBasicCPUData> cpuAdDataList) {
                        SearchLog.v(TAG,">>>>>>>>>>onAdLoaded currentThread getName :" + Thread.currentThread().getName());
                        SearchLog.v(TAG,">>>>>>>>>>onAdLoaded size :" + (cpuAdDataList == null ? 0 : cpuAdDataList.size()));
                        List<BaiduMobBean> news_list = new ArrayList<>();
                        List<BaiduMobBean> ad_iBasicCPUData = new ArrayList<>();
                        // A null or empty list skips all mapping and sends null to the callback.
                        if (null != cpuAdDataList && cpuAdDataList.size() > 0) {
                            //处理广告数据
                            for (int i = 0; i < cpuAdDataList.size(); i++) {
                                IBasicCPUData iBasicCPUData = cpuAdDataList.get(i);
                                String mType = iBasicCPUData.getType();

                                BaiduMobBean icpu = new BaiduMobBean();
                                icpu.setiBasicCPUData(iBasicCPUData);
                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded" + " pos =" + i +">>>mType = " + mType);
                                icpu.setTitle(iBasicCPUData.getTitle());
                                icpu.setSummary(iBasicCPUData.getDesc());

                                List<String> imageList = iBasicCPUData.getImageUrls();
                                List<String> smallImageList = iBasicCPUData.getSmallImageUrls();

                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded smallImageList =" + (smallImageList == null ? 0 : smallImageList.size()));
                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded imageList =" + imageList + ">>>mType = " + mType);
                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded getThumbUrl =" + iBasicCPUData.getThumbUrl());
                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded getContentClickUrl =" + iBasicCPUData.getContentClickUrl());

                                // The layout depends on the images available. More than two small
                                // images gives display 4 with the small images. Otherwise, any
                                // large image gives display 13 when activityFragmentSize is 2 and
                                // 12 when it is not. With neither, the item is marked as video and
                                // shows its thumbnail. Example: one large and two small images in
                                // a size-2 fragment gives display 13.
                                if (smallImageList != null && smallImageList.size() > 2) {
                                    icpu.setVideo(false);
                                    icpu.setDisplay(4);
                                    icpu.setImages(smallImageList);
                                } else if (imageList != null && imageList.size() > 0) {
                                    icpu.setVideo(false);
                                    if (activityFragmentSize == 2) {
                                        icpu.setDisplay(13);
                                    } else {
                                        icpu.setDisplay(12);
                                    }
                                    icpu.setImages(imageList);
                                } else {
                                    List<String> thumList = new ArrayList<>();
                                    icpu.setVideo(true);
                                    thumList.add(iBasicCPUData.getThumbUrl());
                                    if (activityFragmentSize == 2) {
                                        icpu.setDisplay(13);
                                    } else {
                                        icpu.setDisplay(12);
                                    }
                                    icpu.setImages(thumList);
                                }

                                // The "ad" type is matched ignoring case. Ads are collected
                                // separately for spacing later, and all other types go straight
                                // into the content list in SDK order.
                                if ("ad".equalsIgnoreCase(mType)) {
                                    //广告逻辑处理
                                    icpu.setAdtype(1);

                                    String brandName = iBasicCPUData.getBrandName();
                                    // If the brand name is empty, a fixed label is used as the
                                    // source.
                                    icpu.setSource( TextUtils.isEmpty(brandName) ? "精选推荐 广告" : brandName);
                                    createDislikeReasons(icpu);
                                    ad_iBasicCPUData.add(icpu);
                                } else {
                                  // 相关性推荐逻辑

                                    if ("news".equalsIgnoreCase(mType)) {
                                        icpu.setSource(iBasicCPUData.getAuthor());
                                        icpu.setVideo(false);
                                    } else if ("image".equalsIgnoreCase(mType)) {
                                        icpu.setSource(iBasicCPUData.getAuthor());
                                        String imageUrl = (imageList != null && imageList.size() > 0) ? imageList.get(0) : null;
                                        icpu.setImageUrl(imageUrl);
                                        icpu.setDisplay(8);
                                        icpu.setVideo(false);
                                    } else if ("video".equalsIgnoreCase(mType)) {
                                        icpu.setSource(iBasicCPUData.getAuthor());
                                        // The SDK duration is converted to display text by
                                        // SystemInfo.formatDuration.
                                        icpu.setVideoTime(SystemInfo.formatDuration(iBasicCPUData.getDuration()));
                                        icpu.setVideo(true);
                                    }
                                    createDislikeReasons(icpu);
                                    news_list.add(icpu);
                                }

                            }

                            try {
                                int news_length = news_list.size();
                                int ads_length = ad_iBasicCPUData.size();

                                SearchLog.v(TAG,">>>>>>>>>>onAdLoaded ads_length =" + ads_length);

                                if (ads_length != 0) {
                                    // Integer division gives how many content items come before
                                    // each ad.
                                    int interval_length = news_length / ads_length;
                                    SearchLog.v(TAG,">>>>>>>>>>onAdLoaded news_length =" + news_length + ">>>ads_length = " + ads_length + ">>>interval_length = " + interval_length);

                                    for (int insert_pos = 0; insert_pos < ads_length; insert_pos++) {
                                        // Each earlier insertion shifts later slots by one, which
                                        // is why insert_pos is added. Example: 10 content items
                                        // and 2 ads give an interval of 5. The first ad goes to
                                        // index 5, and the second target, 11, equals the list
                                        // size, so that ad is appended. With more ads than content
                                        // the interval is 0, and the ads land at indices 0, 1, 2
                                        // ahead of the content.
                                        int position_count = (insert_pos + 1) * interval_length + insert_pos;
                                        if (news_list.size() > position_count) {
                                            news_list.add(position_count, ad_iBasicCPUData.get(insert_pos));
                                        } else {
                                            news_list.add(ad_iBasicCPUData.get(insert_pos));
                                        }
                                    }
                                }

                                // The list is delivered only when the static mCallback has been
                                // set through initBaidu.
                                if (null != mCallback) {
                                    callback.updateData(news_list);
                                }
                            } catch (Exception e){
                                SearchLog.e(TAG, ">>>>>onAdLoaded err = " + e);
                                // A failure while interleaving sends null instead of a partial
                                // list.
                                callback.updateData(null);
                            }

                        } else {
                            callback.updateData(null);
                        }
                    }

                    @Override
                    public void onAdError(String errMsg, int errCode) {

                        SearchLog.v(TAG,">>>>>>>>>>onAdError msg =" + errMsg + ">>> errorCode = " + errCode);
                        // Any load error reaches a non-null callback as a null list.
                        if(callback!=null) {
                            callback.updateData(null);
                        }
                    }

                    @Override
                    public void onAdStatusChanged(String msg) {
                        SearchLog.v(TAG,">>>>>>>>>>onAdStatusChanged :");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        SearchLog.v(TAG,">>>>>>>>>>onVideoDownloadFailed :");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        SearchLog.v(TAG,">>>>>>>>>>onVideoDownloadSuccess :");
                    }

                    @Override
                    public void onDisLikeAdClick(int reason, String subReason) {
                    }
                });

        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);

        SearchLog.v(TAG,">>>>>>>android id = " + SystemInfo.getUniqueDeviceId(this.mContext));

        // The device id from SystemInfo, read through the constructor's context, is sent as the
        // SDK's custom user id.
        builder.setCustomUserId(SystemInfo.getUniqueDeviceId(this.mContext));

        mCpuManager.setRequestParameter(builder.build());
        // The timeout is 10 × 1000 ms, so a request that gets no answer within 10 seconds is
        // handed to the listener by the SDK.
        mCpuManager.setRequestTimeoutMillis(10*1000);
        // 一次拉取广告数量
        mCpuManager.setPageSize(12);

        // 加载广告
        mCpuManager.loadAd(mPageIndex, Integer.valueOf(dataSource), true);
        // The counter goes up after the request is sent, so the next call asks for the following
        // page even if this load fails.
        mPageIndex++;

    }

}
