/*
 * Requests native express ads: load issues one slot request for each ad the request asks for, and
 * each request is answered through a NativeExpressAdListener bound to this loader.
 */
package unnamed;

import com.ttshell.sdk.api.model.TTObSlot;

public class NativeExpressLoader extends BaseAdLoader {
    public NativeExpressLoader(AdRequest adRequest) {
        super(adRequest);
    }

    @Override
    public void load() {
        for (int i = 0; i < this.request.getAdCount(); i++) {
            loadSingleAd();
        }
    }

    public final void loadSingleAd() {
        int width;
        int height;
        // When neither size is given, the width becomes the screen width converted to dp and the
        // height is 0; if only one is zero, both raw values are used as they are.
        if (this.request.getWidth() == 0 && this.request.getHeight() == 0) {
            width = AdUtils.pxToDp(AdUtils.getScreenWidth(AdManager.getContext()));
            height = 0;
        } else {
            width = this.request.getWidth();
            height = this.request.getHeight();
        }
        TTObSlot adSlot = new TTObSlot.Builder().setCodeId(this.request.getCodeId()).setSupportDeepLink(true).setObCount(3).setExpressViewAcceptedSize(width, height).setImageAcceptedSize(640, 320).build();
        adNative.loadNativeExpressOb(adSlot, new NativeExpressAdListener(this));
    }
}
