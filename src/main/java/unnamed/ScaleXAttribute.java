/*
 * Sets a view's horizontal scale to the value the inherited interpolate returns for the given
 * input.
 */
package unnamed;

import android.view.View;

public class ScaleXAttribute extends ViewTransformer2 {

    public ScaleXAttribute() {
    }

    @Override
    public void apply(View view, float value) {
        float scale = interpolate(value);
        view.setScaleX(scale);
    }
}
