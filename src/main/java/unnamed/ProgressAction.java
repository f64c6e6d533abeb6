/*
 * When a composition finishes loading, sets the stored progress value on the target drawable; the
 * loaded composition itself is not read.
 */
package unnamed;

public class ProgressAction implements ResultListener {
  public final LottieDrawable target;
  public final float progress;

  public ProgressAction(LottieDrawable target, float progress) {
    this.target = target;
    this.progress = progress;
  }

  @Override public void onCompositionLoaded(AnimationComposition composition) {
    this.target.setProgress(progress);
  }
}
