/*
 * Measures the header once layout has run and fixes the maximum scroll as header height minus
 * status height; for example, a 600 px header and a 72 px status height give 528. It acts only
 * while the stored height is not positive, so a zero measurement is retried on the next layout
 * pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.android.droi.searchbox.refresh4.ParentView;

public class ParentViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ParentView parentView;

    public ParentViewLayoutListener(ParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public void onGlobalLayout() {
        if (ParentView.getHeaderHeight(parentView) <= 0) {
            ParentView.setHeaderHeight(parentView, ParentView.getHeaderView(parentView).getMeasuredHeight());
            SearchLog.e("ParentView", ">>>>>>>>>>>>>>>>>child0Height:" + ParentView.getHeaderHeight(parentView));
            //最大滑动距离(固定值)
            //最大下滑距离=childHeight-status_bar_height
            ParentView.setMaxScrollY(parentView, ParentView.getHeaderHeight(parentView) - ParentView.getStatusHeight(parentView));
        }
    }
}
