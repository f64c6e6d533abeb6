/*
 * Insets each grid cell by its column so that every gap between neighbouring cells is exactly
 * `spacing` wide and the outer edges get no gap, and it puts `spacing` above every row after the
 * first.
 */
package com.android.droi.searchbox.cities.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column
        // 1 gets 10 and 10, and column 2 gets 20 and 0. Each inner gap therefore sums to 30.
        int left = position % spanCount *spacing / spanCount;
        int right = spacing - (position % spanCount + 1) *spacing / spanCount;
        outRect.left = left;
        outRect.right = right;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
