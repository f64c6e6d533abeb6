/*
 * Load listener that casts the loaded result to a CacheResult and sets it as the Lottie view's
 * composition. Any other result type throws ClassCastException.
 */
package unnamed;

import com.baidu.searchbox.novel.lottie.LottieAnimationView;

public class CompositionLoadListener implements LoadResultListener {
    public final LottieAnimationView view;

    public CompositionLoadListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(Object result) {
        CacheResult cacheResult = (CacheResult) result;
        view.setComposition(cacheResult);
    }
}
