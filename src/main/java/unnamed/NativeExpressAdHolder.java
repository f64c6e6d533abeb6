/*
 * Wraps a TTNativeExpressAd together with a timestamp behind the NativeAdBase interface. View, id,
 * extras, destroy, video-listener and dislike calls forward to the SDK ad. Where the ad is null,
 * these methods return null or do nothing. Listeners are wrapped in adapter classes that also
 * receive this holder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

/**
 * 穿山甲信息流广告
 */
public class NativeExpressAdHolder extends NativeAdBase {
    public TTNativeExpressAd ad;
    public long timestamp;

    public NativeExpressAdHolder(TTNativeExpressAd ad, long timestamp) {
        this.ad = ad;
        this.timestamp = timestamp;
    }

    @Override
    public View getAdView() {
        // Returns null when no ad is held, so callers must handle a missing view.
        if (ad == null) {
            return null;
        }
        return ad.getExpressAdView();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getAdId() {
        return AdInfoExtractor.extractAdId(ad);
    }

    @Override
    public Map<String, Object> getAdExtras() {
        return AdInfoExtractor.extractExtras(ad);
    }

    @Override
    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void setVideoListener(final AdView2.VideoCallback listener) {
        // A null listener registers nothing and leaves any existing listener on the ad as it is.
        if (ad == null || listener == null) {
            return;
        }
        ad.setVideoAdListener(new ExpressVideoListener(this, listener));
    }

    @Override
    public void showDislike(Activity activity, final AdView2.DislikeCallback dislikeCallback) {
        if (ad == null) {
            return;
        }
        ad.setDislikeCallback(activity, new ExpressDislikeListener(this, dislikeCallback));
    }
}
