/*
 * Loads a reward video ad. buildSlot makes a slot from the request's code id, with deep links
 * supported and an express view size. loadAd sends that slot with a listener bound to this loader.
 */
package unnamed;

import com.ttshell.sdk.api.model.TTObSlot;

public class RewardVideoAdLoader extends ObAdLoader {

    public RewardVideoAdLoader(AdRequest ssqVar) {
        super(ssqVar);
    }

    @Override
    public void loadAd() {
        TTObSlot build = buildSlot().build();
        obNative.loadRewardVideoOb(build, new RewardVideoLoadListener(this));
    }

    public TTObSlot.Builder buildSlot() {
        int sw, sh;
        // The screen size, converted from px to dp, is used only when both width and height are 0.
        // Otherwise the request's values are passed through as given, even if one of them is 0.
        if (request.getWidth() == 0 && request.getHeight() == 0) {
            int screenWidth = AdUtils.getScreenWidth(SdkContext.getContext());
            int screenHeight = AdUtils.getScreenHeight(SdkContext.getContext());
            sw = AdUtils.px2dp(screenWidth);
            sh = AdUtils.px2dp(screenHeight);
        } else {
            sw = request.getWidth();
            sh = request.getHeight();
        }
        return new TTObSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(sw, sh);
    }
}
