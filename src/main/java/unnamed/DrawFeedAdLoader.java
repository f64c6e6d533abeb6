/*
 * Loads draw-feed ads from the loader's request. loadAd builds an ad slot and passes it to the
 * inherited ad client together with a DrawFeedAdListener wrapping this loader. That listener, like
 * other callers, reads and writes the request, the loaded flag, the extra info and the inherited
 * requested flag through the static accessors below.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

public class DrawFeedAdLoader extends AdLoaderBase {
    /**
     * Extra info string, set only through setExtraInfo; null until then.
     */
    public String extraInfo;
    public boolean loaded;

    public DrawFeedAdLoader(AdRequest adRequest) {
        super(adRequest);
    }

    // Static accessors for the loader's state.
    public static AdRequest requestOf(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest requestFrom(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest adRequestOf(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest currentRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest loaderRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest slotRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest feedRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest drawRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static boolean isLoaded(DrawFeedAdLoader loader) {
        return loader.loaded;
    }

    public static AdRequest boundRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest activeRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static String getExtraInfo(DrawFeedAdLoader loader) {
        return loader.extraInfo;
    }

    public static AdRequest sourceRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    public static AdRequest targetRequest(DrawFeedAdLoader loader) {
        return loader.request;
    }

    /**
     * Each static setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static String setExtraInfo(DrawFeedAdLoader loader, String extraInfo) {
        loader.extraInfo = extraInfo;
        return extraInfo;
    }

    /**
     * markRequested and setRequested both write the same inherited requested flag.
     */
    public static boolean markRequested(DrawFeedAdLoader loader, boolean requested) {
        loader.requested = requested;
        return requested;
    }

    public static boolean setLoaded(DrawFeedAdLoader loader, boolean loaded) {
        loader.loaded = loaded;
        return loaded;
    }

    public static boolean setRequested(DrawFeedAdLoader loader, boolean requested) {
        loader.requested = requested;
        return requested;
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = createSlotBuilder().build();
        adNative.loadDrawFeedAd(adSlot, new DrawFeedAdListener(this));
    }

    /**
     * Returns the builder without building it, so a caller can add more settings before build.
     */
    public AdSlot.Builder createSlotBuilder() {
        int width = this.request.getWidth();
        int height = this.request.getHeight();
        // The screen size is used only when both sides are zero; a request with 0 by 300 keeps
        // those values. Screen pixels are converted to dp, matching the units the request
        // provides.
        if(width == 0 && height == 0) {
            width = AdUtils.px2dp(AdUtils.getScreenWidth(AdManager.getContext()));
            height = AdUtils.px2dp(AdUtils.getScreenHeight(AdManager.getContext()));
        }

        // Deep links are enabled and up to three ads are asked for in each request.
        return AdInfoExtractor.newAdSlotBuilder()
                .setCodeId(this.request.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
