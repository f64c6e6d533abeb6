/*
 * Sets the view's X rotation to the cycle value computed for the fraction and position, and
 * returns the inherited continuous flag.
 */
package unnamed;

import android.view.View;

public class RotationXTransition extends TimeCycleViewSet {

    @Override
    public boolean setProperty(View view, float fraction, long position, CycleKeyCache operator) {
        view.setRotationX(computeValue(fraction, position, view, operator));
        return continuous;
    }
}
