/*
 * Runs before each frame of the root view and passes the root's current height to its
 * EditParentView.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.beldetor.viewdemo.view.EditParentView;
import com.beldetor.viewdemo.view.RootView;

/**
 * Hands the browser home's height to the scrolling view inside it.
 */
public class RootPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RootView rootView;

    public RootPreDrawListener(RootView rootView) {
        this.rootView = rootView;
    }

    @Override
    public boolean onPreDraw() {
        EditParentView view = RootView.getEditParentView(rootView);
        // The setter is called only when the height differs, not on every frame.
        if (view.rootHeight != rootView.getHeight()) {
            view.setRootheight(rootView.getHeight());
        }
        // Returning true lets the frame draw.
        return true;
    }
}
