package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors. Uses gamma correction for better results
 * when interpolating via sRGB.
 */
public class ArgbEvaluator2 implements TypeEvaluator<Integer> {
  private final static double GAMMA = 2.2;

  public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

  public static ArgbEvaluator2 getInstance() {
    return INSTANCE;
  }

  /**
   * This function returns the calculated in-between value for a color
   * interpolating between two end colors for a given <code>fraction</code> of time.
   */
  @Override
  public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
    // Colour channels are converted from sRGB to linear with exponent 2.2, the same value as
    // GAMMA, and then blended. Alpha is blended without conversion.
    float startA = (startValue >> 24 & 0xff) / 255f;
    float startR = (float) Math.pow((startValue >> 16 & 0xff) / 255f, 2.2);
    float startG = (float) Math.pow((startValue >> 8 & 0xff) / 255f, 2.2);
    float startB = (float) Math.pow((startValue & 0xff) / 255f, 2.2);

    float endA = (endValue >> 24 & 0xff) / 255f;
    float endR = (float) Math.pow((endValue >> 16 & 0xff) / 255f, 2.2);
    float endG = (float) Math.pow((endValue >> 8 & 0xff) / 255f, 2.2);
    float endB = (float) Math.pow((endValue & 0xff) / 255f, 2.2);

    // compute the interpolated color in linear space
    float a = startA + fraction * (endA - startA);
    float r = startR + fraction * (endR - startR);
    float g = startG + fraction * (endG - startG);
    float b = startB + fraction * (endB - startB);

    // convert back to sRGB
    a = a * 255f;
    // Halfway from black to white gives linear 0.5, and 0.5^(1/2.2) × 255 ≈ 186, not 128.
    r = (float) Math.pow(r, 1f / GAMMA) * 255f;
    g = (float) Math.pow(g, 1f / GAMMA) * 255f;
    b = (float) Math.pow(b, 1f / GAMMA) * 255f;

    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }
}
