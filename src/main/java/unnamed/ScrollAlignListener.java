/*
 * On every scroll of a nested scroll view, passes the view with the header and footer views to
 * AlertController.manageScrollIndicators.
 */
package unnamed;

import android.view.View;

import androidx.novel.appcompat.app.AlertController;
import androidx.novel.core.widget.NestedScrollView;

public class ScrollAlignListener implements NestedScrollView.OnScrollChangeListener {
    public final View footerView;
    public final View headerView;

    /**
     * The AlertController argument is not stored; only the two views are kept, the first as header
     * and the second as footer.
     */
    public ScrollAlignListener(AlertController alertController, View view, View view2) {
        this.headerView = view;
        this.footerView = view2;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.manageScrollIndicators(nestedScrollView, this.headerView, this.footerView);
    }
}
