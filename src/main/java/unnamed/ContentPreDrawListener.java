package unnamed;

import android.view.ViewTreeObserver;

import com.beldetor.viewdemo.view.EditParentView;

/**
 * Takes the height of the browser home's content block as the distance the home scrolls.
 */
public class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditParentView parentView;

    public ContentPreDrawListener(EditParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onPreDraw() {
        int height = EditParentView.getContentLayout(parentView).getHeight();
        if (height != EditParentView.getMaxOffset(parentView)) {
            EditParentView.setMaxOffset(parentView, height);
            parentView.updateLayoutHeight();
        }
        return true;
    }
}
