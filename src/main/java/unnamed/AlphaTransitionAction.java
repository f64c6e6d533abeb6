/*
 * An action step that, when performed, sets a fixed alpha on its target and ignores the
 * composition it is passed.
 */
package unnamed;

public class AlphaTransitionAction implements ActionStep {
  public final Context2 target;
  public final float alpha;

  public AlphaTransitionAction(Context2 target, float alpha) {
    this.target = target;
    this.alpha = alpha;
  }

  @Override public void perform(LottieComposition composition) {
    target.setAlpha(alpha);
  }
}
