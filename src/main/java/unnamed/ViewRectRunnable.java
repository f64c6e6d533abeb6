/*
 * Deferred task that, when run, has the transition write the view's on-screen bounds into the
 * given rect. The rect is filled only when the task executes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewRectRunnable implements Runnable {

    public final TransitionImpl target;
    public final View view;
    public final Rect rect;

    public ViewRectRunnable(DefaultEffectsController holder, final TransitionImpl target, View view, Rect rect) {
        this.target = target;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public void run() {
        target.getBoundsOnScreen(view, rect);
    }
}
