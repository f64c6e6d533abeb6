/*
 * Loads and shows one full-screen video ad through the openadsdk library and hands over to the
 * AdView when it cannot. load goes on only for the TOUTIAO channel with an Activity context,
 * builds an AdSlot and requests the ad; an error or a null ad calls requestNextDsp. A loaded ad is
 * stored and given a listener that reports show, click, close, complete and skip and forwards them
 * to the AdView's listener, while the cache callback sets videoCached and signals onAdReady. show
 * plays the ad only after both callbacks, then drops it.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;

import com.fenvezo.polyunion.bean.AdResponse;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.util.AdConstants;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.ReportUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

/**
 * FullScreenVideoAd 加载器
 */
public class FullScreenVideoAdLoader {

    public final Context context;
    public final AdResponse.ChannelInfo adInfo;
    public final AdView adView;
    public final AdRequestConfig config;

    public TTAdNative adNative;
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Set only by the cache callback and reset on each new load, so show waits until the current
     * ad's video is cached.
     */
    public boolean videoCached = false;

    public FullScreenVideoAdLoader(Context context,
                                   AdView adView,
                                   AdRequestConfig config,
                                   AdResponse.ChannelInfo adInfo) {
        this.context = context;
        this.adView = adView;
        this.config = config;
        this.adInfo = adInfo;
    }

    public void show() {
        // loadAd runs only with an Activity context, so the cast holds whenever an ad is stored;
        // clearing the field lets each loaded ad play once.
        if (fullScreenVideoAd != null && this.videoCached) {
            //step6:在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(((Activity) context), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenVideoAd = null;
        }
    }

    /**
     * Any other channel, or a context that is not an Activity, passes to the next source without
     * loading anything.
     */
    private void dispatchByChannel() {

        AdSource source = adInfo.getAdSource();
        switch (source) {
            case TOUTIAO:
                if (context instanceof Activity) {
                    loadAd();
                } else {
                    this.adView.requestNextDsp("Please pass in the activity context for the TouTiao AD");
                    return;
                }
                break;
            default:
                this.adView.requestNextDsp("You did not integrate the corresponding SDK package");
                return;
        }
    }


    public void load() {
        dispatchByChannel();
    }

    /**
     * 穿山甲
     */
    private void loadAd() {
        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:申请部分权限
        ttAdManager.requestPermissionIfNecessary(this.context);
        //step3:创建TTAdNative对象,用于调用广告请求接口
        adNative = ttAdManager.createAdNative(this.context);
        //step4:创建adslot,设置广告请求参数
        AdSlot adSlot;
        // Style 1 requests an express ad sized from the request config; any other style sends only
        // the slot id.
        if (adInfo.getStyle() == 1) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adInfo.getSlotId())
                    .setExpressViewAcceptedSize(config.getExpressViewAcceptedSizeWidth(), config.getExpressViewAcceptedSizeHeight())
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adInfo.getSlotId()).build();
        }
        //step5:请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("TT FullScreenVideoAd onError: " + code + msg);
                // The error is reported before handing over, so the failed attempt is recorded
                // against this channel.
                adInfo.reportError(context, String.valueOf(code), msg, "onError: " + code + msg);
                adView.requestNextDsp(msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (ttFullScreenVideoAd == null) {
                    adInfo.reportError(context, null, "Null ad", "onFullScreenVideoAd: ttFullScreenVideoAd null");
                    adView.requestNextDsp("onFullScreenVideoAd: ttFullScreenVideoAd null");
                    return;
                }

                Log.i("TT onFullScreenVideoAdLoad");
                // Marked loaded here, but show still waits for onFullScreenVideoCached.
                adView.setAdLoaded(true);
                adInfo.reportLoadSuccess(context, ReportUtil.getAdExtra(ttFullScreenVideoAd), "");
                fullScreenVideoAd = ttFullScreenVideoAd;
                videoCached = false;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // A new listener object is created for each loaded ad, so this guard resets
                    // with every load.
                    private boolean dismissed = false;

                    private void dismissOnce() {
                        if (!dismissed) {
                            dismissed = true;
                            adView.getListener().onAdDismissed("");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Log.i("Callback --> FullVideoAd show");
                        adInfo.reportShow(context, ReportUtil.getAdExtra(ttFullScreenVideoAd));
                        adView.getListener().onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("Callback --> FullVideoAd bar click");
                        adInfo.reportClick(context, ReportUtil.getAdExtra(ttFullScreenVideoAd));
                        adView.getListener().onAdClick("");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("Callback --> FullVideoAd close");
                        Map<String, String> params = new HashMap<String, String>();
                        // The close is reported with the auto-close flag, then passes through the
                        // same one-time guard as complete and skip.
                        params.put("isauto", AdConstants.CLOSE_AUTO_FLAG);
                        ReportUtil.report(context, adInfo, "AD_CLOSE", params, ReportUtil.getAdExtra(ttFullScreenVideoAd));
                        dismissOnce();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("Callback --> FullVideoAd complete");
                        ReportUtil.report(context, adInfo, "VIDEO_COMPLETE", null, null);
                        // Completion and skip call onAdDismissed, and so does onAdClose; only the
                        // first of these reaches the listener for a playback.
                        dismissOnce();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("Callback --> FullVideoAd skipped");
                        ReportUtil.report(context, adInfo, "VIDEO_SKIP", null, null);
                        dismissOnce();
                    }
                });


            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i("Callback --> onFullScreenVideoCached");
                videoCached = true;
                // onAdReady fires only after caching, the point from which show will play the ad.
                adView.getListener().onAdReady();
            }
        });
    }

    /**
     * Leaves videoCached as it is; show does nothing until another ad is loaded and cached.
     */
    public void release() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }
}
