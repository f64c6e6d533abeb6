/*
 * Item decoration that gives a grid equal gaps: left and right insets are shares of spacing based
 * on the item's column, and items after the first row get spacing on top.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    public int spanCount;

    public int spacing;

    public GridSpacingItemDecoration2(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int l = parent.getChildAdapterPosition(view) % spanCount;
        // Example with spanCount 3 and spacing 30: columns 0, 1, 2 get left 0, 10, 20 and right
        // 20, 10, 0, so each cell loses 20.
        outRect.left = spacing * l / spanCount;
        outRect.right = spacing - spacing * (l + 1) / spanCount;
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            outRect.top = spacing;
        }
    }
}
