/*
 * Takes a loaded result, casts it to LottieComposition and sets it on the held animation view; a
 * result of any other type fails with ClassCastException at the cast.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.lottie.LottieAnimationView;

public class CompositionResultListener implements ResultConsumer {
  public final LottieAnimationView animationView;

  public CompositionResultListener(LottieAnimationView lottieAnimationView) {
    this.animationView = lottieAnimationView;
  }

  @Override
  public void onResult(Object obj) {
    LottieComposition lottieComposition = (LottieComposition) obj;
    this.animationView.setComposition(lottieComposition);
  }
}
