/*
 * Before each frame, reads the height of the EditParentView's search view and passes it to its
 * parent view.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.beldetor.viewdemo.view.EditParentView;

/**
 * Copies the height of the browser home's search bar to the view that scrolls under it.
 */
public class SearchPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditParentView parentView;

    public SearchPreDrawListener(EditParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onPreDraw() {
        EditParentView.getParentView(parentView).setSearchconview_height(EditParentView.getSearchView(parentView).getHeight());
        // The height is passed on every frame, changed or not; returning true lets the frame draw.
        return true;
    }
}
