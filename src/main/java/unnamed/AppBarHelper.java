/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the refresh content
 * and attaches an AppBarOffsetListener that wraps the scroll listener to each AppBarLayout among
 * its direct children. Any Throwable raised while doing this is caught and ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHelper {

    public static void applyCoordinator(View view, RefreshKernel refreshKernel, CoordinatorScrollListener appBarScrollDetector){
        try{
            if(view instanceof CoordinatorLayout) {
                // Nested scrolling is turned off before the listeners are attached, so the app bar
                // offset drives the scroll detector instead.
                refreshKernel.getRefreshContent().setNestedScrollEnabled(false);
                applyAppBarListeners((ViewGroup) view, appBarScrollDetector);
            }
        } catch (Throwable th) {
        }
    }

    public static void applyAppBarListeners(ViewGroup viewGroup, CoordinatorScrollListener appBarScrollDetector) {
        // Scans only direct children, from last to first, so an AppBarLayout nested deeper is not
        // reached.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof AppBarLayout)) {
                ((AppBarLayout) childAt).a(new AppBarOffsetListener(appBarScrollDetector));
            }
        }
    }
}
