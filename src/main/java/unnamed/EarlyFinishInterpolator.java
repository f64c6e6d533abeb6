/*
 * Runs progress at 3.3 times speed for the first 30 percent of time, then holds at 1.0.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EarlyFinishInterpolator implements Interpolator {

    public float getInterpolation(float input) {
        if((double)input < 0.3D) {
            // For example, 0.2 maps to 0.66.
            input *= 3.3F;
        } else {
            input = 1.0F;
        }

        return input;
    }
}
