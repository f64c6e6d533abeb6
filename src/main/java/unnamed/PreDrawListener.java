/*
 * Runs the owner's handlePreDraw before each frame it is registered for, and returns true so that
 * drawing goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class PreDrawListener
    implements ViewTreeObserver.OnPreDrawListener
{

    public final PreDrawTarget owner;

    public PreDrawListener(PreDrawTarget predrawtarget)
    {
        owner = predrawtarget;
    }

    @Override
    public boolean onPreDraw()
    {
        owner.handlePreDraw();
        return true;
    }
}
