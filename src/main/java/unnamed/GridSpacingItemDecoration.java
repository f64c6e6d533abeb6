/*
 * Spreads grid items evenly across a RecyclerView's usable width. Every item gets a fixed top gap,
 * and the outer columns get a fixed side gap at the edge. The remaining free width is split so
 * each column's left plus right offset adds up to about the same spacing. Layout managers other
 * than GridLayoutManager get no offsets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.novel.recyclerview.widget.GridLayoutManager;
import androidx.novel.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int topSpacing;
    public int sideSpacing;

    public GridSpacingItemDecoration(int topSpacing, int sideSpacing) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).H;

            final RecyclerView.Adapter adapter = parent.getAdapter();
            // 将子View的位置转换为适配器数据中的实际位置
            int originPosition = parent.e(view);
            // ShelfController2 maps view positions to real data positions, so the column is
            // computed on the data index.
            if (adapter instanceof ShelfController2) {
                originPosition = ((ShelfController2) adapter).getRealPosition(originPosition);
            }
            int position = originPosition;

            // A negative position leaves outRect unchanged.
            if (position >= 0) {
                int column = position % spanCount;//分列

                int totalRecyclerViewWidth = parent.getMeasuredWidth()
                        - parent.getPaddingLeft()
                        - parent.getPaddingRight();

                // 先measure一次以获取宽度
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Measuring with UNSPECIFIED gives the item's natural width, even before layout
                // has sized it.
                int itemWidth = view.getMeasuredWidth();
                // This is the free width per column; for example, 1000 px usable width with 3
                // columns of 300 px gives 33.
                int spacing = (totalRecyclerViewWidth - spanCount * itemWidth) / spanCount;

                outRect.top = topSpacing;

                // With spacing 33 and sideSpacing 10, the first column gets left 10 and right 23,
                // the last gets left 23 and right 10, and middle columns get 16 on each side.
                if (column == 0) {
                    outRect.left = sideSpacing;
                    outRect.right = spacing - outRect.left;
                } else if (column == spanCount - 1) {
                    outRect.right = sideSpacing;
                    outRect.left = spacing - outRect.right;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
        }
    }
}
