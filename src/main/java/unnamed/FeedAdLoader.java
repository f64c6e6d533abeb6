/*
 * Builds a feed ad slot from the request's code id and size, with deep links enabled and an ad
 * count of 3, and has the ad SDK load it with FeedAdListener as the callback.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

public class FeedAdLoader extends BaseAdLoader {

    public String title;
    public boolean loaded;

    public FeedAdLoader(AdRequest request) {
        super(request);
    }

    @Override
    public void loadAd() {

        // Both sizes start at 0, so the check compares the request's size with 0. The default of
        // 375 by 211 applies only when both are 0, so a request of 0 by 100 keeps 0 by 100.
        int width = 0, height = 0;

        // Falls back to a default image size when the request gives none
        if ((request.getWidth() == width) && (request.getHeight() == height)) {
            width = 375;
            height = 211;
        } else {
            width = request.getWidth();
            height = request.getHeight();
        }
        AdSlot adSlot2 = AdInfoExtractor
                    .newSlotBuilder()
                    .setCodeId(request.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setAdCount(3).build();

        adNative.loadFeedAd(adSlot2, new FeedAdListener(this));

    }
}
