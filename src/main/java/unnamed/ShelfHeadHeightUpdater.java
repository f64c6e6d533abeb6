/*
 * Runnable that sizes the shelf header's spacer view from where the first item sits on screen. The
 * header's itemTopOffset keeps the largest item top seen, minus the offset, so with a fixed offset
 * the spacer never shrinks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView;

public class ShelfHeadHeightUpdater implements  Runnable {
    public final NovelShelfListHeadView headView;
    public final int offset;

    public ShelfHeadHeightUpdater(NovelShelfListHeadView headView, int offset) {
        this.headView = headView;
        this.offset = offset;
    }
    @Override
    public void run() {  // 根据 firstItemView 在屏幕上的位置更新 spaceView 的高度
        View itemView = headView.firstItemView;
        if (itemView != null) {
            int[] itemPos = new int[2];
            itemView.getLocationOnScreen(itemPos);
            // Example: offset 100, item at y=350, stored 200: 250 is stored and the spacer height
            // becomes 350.
            if (itemPos[1] - offset > headView.itemTopOffset) {
                headView.itemTopOffset = itemPos[1] - offset;
            }

            int newHeight = headView.itemTopOffset + offset;
            ViewGroup.LayoutParams params = headView.spaceView.getLayoutParams();

            // Layout is set again only for a positive height that differs from the current one,
            // which avoids needless layout passes.
            if (params != null && newHeight > 0 && params.height != newHeight) {
                params.height = newHeight;
                headView.spaceView.setLayoutParams(params);
                headView.spaceView.invalidate();
            }
        }
    }

}
