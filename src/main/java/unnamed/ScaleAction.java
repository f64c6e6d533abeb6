/*
 * The scale is fixed at construction; apply ignores its LottieComposition argument and just sets
 * that scale on the drawable.
 */
package unnamed;

/**
 * Applies a fixed scale to the drawable.
 */
public class ScaleAction implements ActionStep {
  public final Context2 drawable;
  public final float scale;
  public ScaleAction(Context2 drawable, float scale) {
    this.drawable = drawable;
    this.scale = scale;
  }

  @Override public void apply(LottieComposition composition) {
    drawable.setScale(scale);
  }
}
