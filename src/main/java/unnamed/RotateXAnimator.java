/*
 * Applies the interpolated rotation value as the container view's rotation about the X axis.
 */
package unnamed;

import android.view.View;

public class RotateXAnimator extends ViewTransformer2 {
    @Override
    public void applyRotation(View container, float rotation) {
            container.setRotationX(interpolate(rotation));
    }
}
