/*
 * Maps an ad type number to a loader. When running is false, types 1 to 5 each get a loader; when
 * it is true, only types 1, 2 and 4 get express loaders.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class FeedCardFactory implements AdLoaderFactory {
    @Override
    public BaseAdLoader create(boolean running, int n, AdRequest request, IDPAdListener listener) {
        if (!running) {
            if (n == 1)
                return new BannerAdLoader(request);
            if (n == 2)
                return new NativeAdLoader(request);
            if (n == 3)
                return new FeedAdLoader(request);
            if (n == 4)
                return new DrawFeedAdLoader(request);
            if (n == 5)
                return new InterstitialAdLoader(request);
        } else {
            // Only types 1, 4 and 2 have a loader in this mode
            if (n == 1)
                return new ExpressBannerAdLoader(request);
            if (n == 4)
                return new ExpressDrawFeedAdLoader(request);
            if (n == 2)
                return new NativeExpressLoader2(request);
        }
        // Any other combination yields null, for example running true with type 3, or type 0 in
        // either mode.
        return null;
    }
}
