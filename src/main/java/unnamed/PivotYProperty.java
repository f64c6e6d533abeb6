/*
 * Sets a view's vertical pivot from the spline curve's first component at the given position.
 */
package unnamed;

import android.view.View;

public class PivotYProperty extends ViewSpline {

    @Override
    public void setProperty(View object, float value) {
        object.setPivotY((float) curve.getPosition(value, 0));
    }
}
