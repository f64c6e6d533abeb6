/*
 * Pre-draw hook that, before every frame, copies the header layout's current height into the
 * parent view's website recycler height so the two stay equal. Returning true lets each draw go
 * ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.beldetor.viewdemo.view.EditParentView;

public class EditParentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditParentView parentView;

    @Override
    public boolean onPreDraw() {
        EditParentView.getParentView(this.parentView).setWebsite_recyclerView_height(EditParentView.getHeaderLayout(this.parentView).getHeight());
        return true;
    }

    public EditParentPreDrawListener(EditParentView editParentView) {
        this.parentView = editParentView;
    }
}
