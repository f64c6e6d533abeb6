/*
 * Deferred step that, when applied with a composition, sets the float captured at construction on
 * the target.
 */
package unnamed;

public class FloatSetterAction implements ActionStep {
  public final Context2 target;
  public final float value;

  public FloatSetterAction(Context2 target, float value) {
    this.target = target;
    this.value = value;
  }

  @Override public void apply(LottieComposition composition) {
    target.setFloatValue(value);
  }
}
