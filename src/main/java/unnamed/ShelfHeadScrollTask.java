/*
 * Reports the head layout's upward offset to the view's a method: a scroll of -30 passes 30, while
 * a positive scroll or a missing layout passes 0.
 */
package unnamed;

import android.widget.LinearLayout;

import com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView;

public class ShelfHeadScrollTask implements Runnable {

    public final NovelShelfListHeadView mView;

    @Override
    public void run() {
        LinearLayout headLayout = this.mView.n;
        int scrollY;
        if (headLayout != null && (scrollY = headLayout.getScrollY()) <= 0) {
            this.mView.a(-scrollY);
        } else {
            this.mView.a(0);
        }
    }

    public ShelfHeadScrollTask(NovelShelfListHeadView view) {
        this.mView = view;
    }
}
