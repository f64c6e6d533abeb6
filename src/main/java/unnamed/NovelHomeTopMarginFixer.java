/*
 * Sets a view's top margin once, based on the home activity's layout. On the person tab it uses
 * the status bar height. Otherwise it uses the bottom of the activity's top view. If that view has
 * no height yet, it hands the job to a TopMarginLayoutListener on the view's next layout change.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

/**
 * Gives the view a top margin below the top view of {@link NovelHomeActivity}
 * while its top margin is still zero.
 */
public final class NovelHomeTopMarginFixer implements Runnable {

    public final View view;

    public NovelHomeTopMarginFixer(View contentView) {
        view = contentView;
    }

    @Override
    public void run() {
        // A nonzero margin means it was already set, so the task does nothing.
        if (NovelUtils.getMarginParams(view).topMargin != 0) {
            return;
        }
        int marginTop = 0;
        final Context context = view.getContext();
        if (context instanceof NovelHomeActivity) {
            final NovelHomeActivity activity = (NovelHomeActivity) context;
            final String tabType = activity.getTabType();
            if (!TextUtils.isEmpty(tabType) && "person".equals(tabType)) {
                if (view.getContext() instanceof NovelHomeActivity) {
                    final int sysbarHeight = StatusBarUtils.getStatusBarHeight();
                    NovelUtils.setTopMargin(view, sysbarHeight);
                }
                return;
            }
            final View topView = activity.getTopView();
            if (topView == null) {
                return;
            }
            // A top view whose top equals its bottom has zero height and is treated as giving no
            // margin.
            if (topView.getTop() == topView.getBottom()) {
                marginTop = 0;
            } else {
                marginTop = topView.getBottom();
            }
            // Example: a top view laid out from 0 to 0 gives marginTop 0, so a layout listener is
            // added and no margin is set now. A view spanning 0 to 144 sets a 144-pixel margin.
            if (marginTop == 0) {
                topView.addOnLayoutChangeListener(new TopMarginLayoutListener(view));
                return;
            }
        }
        // When the context is not a NovelHomeActivity, marginTop stays 0 and that value is
        // written.
        NovelUtils.setTopMargin(view, marginTop);
    }

}
