/*
 * Failure listener for a Lottie composition load: the Throwable it receives becomes the cause of a
 * thrown IllegalStateException.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.lottie.LottieAnimationView;

public class CompositionParseErrorListener implements LottieResultListener {

    public CompositionParseErrorListener(LottieAnimationView lottieAnimationView) {
    }

    @Override
    public void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        throw new IllegalStateException("Unable to parse composition", th);
    }
}
