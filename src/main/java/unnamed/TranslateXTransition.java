/*
 * Cycle step that sets the view's horizontal translation to the value computed from the percent,
 * duration, view and cache, then returns the inherited continueCycle flag.
 */
package unnamed;

import android.view.View;

public class TranslateXTransition extends ViewPropertyCycle
{
    @Override
    public boolean setProperty(final View view, final float percent, final long duration, final CycleCache cache) {
        view.setTranslationX(this.computeValue(percent, duration, view, cache));
        return continueCycle;
    }
}
