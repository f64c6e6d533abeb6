/*
 * Runs before each draw, compares the content block's height with the stored maximum offset, and
 * pushes a changed height into both the parent view and its layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.beldetor.viewdemo.view.EditParentView;

/**
 * Takes the height of the browser home's content block (the weather row) as the distance the home
 * scrolls, and hands it to the home's ParentView, which puts the search bar below the block.
 */
public class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditParentView parentView;

    public ContentPreDrawListener(EditParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onPreDraw() {
        int height = EditParentView.getContentLayout(parentView).getHeight();
        // Example: a stored value of 0 and a height of 300 update once; the next pass sees 300 and
        // does nothing, so an unchanged height never calls updateLayoutHeight again.
        if (height != EditParentView.getMaxOffset(parentView)) {
            EditParentView.setMaxOffset(parentView, height);
            EditParentView.getParentView(parentView).setWeather_layout_height(height);
            parentView.updateLayoutHeight();
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
