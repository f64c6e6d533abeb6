/*
 * Runs after every global layout pass of the tree it is registered on. It copies the tab view's
 * current top into ParentView through ParentView's static accessors.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.android.droi.searchbox.refresh4.ParentView;

/** Keeps the home tab row's top in its ParentView after each layout. */
public class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ParentView parentView;

    public TabLayoutListener(ParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public void onGlobalLayout() {
        ParentView.setTabTop(parentView, ParentView.getTabView(parentView).getTop());
    }
}
