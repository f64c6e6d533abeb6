/*
 * Chooses an AdLoader from the draw flag and the mode. Without draw, modes 1 to 5 each get their
 * own card loader; with draw, modes 1, 4 and 2 get theirs. Any other pair yields null, so callers
 * must check the result.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * 卡片创建器工厂
 */
public class CardCreatorFactory implements AdLoaderFactory {

    @Override
    public AdLoader createBlock(boolean draw, int mode, AdRequest request, IDPAdListener listener) {
        if (!draw) {
            if (mode == 1) {
                return new CardAdLoaderMode1(request);
            }
            if (mode == 2) {
                return new CardAdLoaderMode2(request);
            }
            if (mode == 3) {
                return new CardAdLoaderMode3(request);
            }
            if (mode == 4) {
                return new CardAdLoaderMode4(request);
            }
            if (mode == 5) {
                return new CardAdLoaderMode5(request);
            }
        } else {
            if (mode == 1) {
                return new DrawAdLoaderMode1(request);
            }
            if (mode == 4) {
                return new DrawAdLoaderMode4(request);
            }
            if (mode == 2) {
                return new VfNativeExpressLoader(request);
            }
        }
        // Reached for any unlisted pair, for example draw with mode 3 or non-draw with mode 0.
        return null;
    }
}
