/*
 * An ease-out curve, f(t) = (t-1)^5 + 1. For example, f(0) = 0, f(0.5) = 0.96875 and f(1) = 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {

  @Override
  public float getInterpolation(float input) {
    return ((input -= 1.0f) * input * input * input * input + 1.0f);
  }
}
