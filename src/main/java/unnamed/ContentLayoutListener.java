/*
 * On every global layout pass, reads the content view's current top and stores it through
 * ParentView's static setter, so the stored value follows each relayout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.android.droi.searchbox.refresh4.ParentView;

/** Keeps the home pages' top in their ParentView after each layout. */
public class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ParentView parentView;

    public ContentLayoutListener(ParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public void onGlobalLayout() {
        ParentView.setContentTop(parentView, ParentView.getContentView(parentView).getTop());
    }
}
