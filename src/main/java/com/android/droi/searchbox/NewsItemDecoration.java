/*
 * Adds spacing and dividers to a news RecyclerView according to its layout type. Type 6, a
 * staggered grid, only gets item offsets and no drawn lines. Type 2 uses a thin divider whose
 * height is reserved as bottom space under each item. Every other type draws an inset 1-pixel line
 * under each child without reserving any space.
 */
package com.android.droi.searchbox;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.speech.utils.LogUtil;

public class NewsItemDecoration extends RecyclerView.ItemDecoration {
    public final Resources resources;
    public int dividerInset = 0;
    /**
     * Stays 1 for the inset-line style; the thin style replaces it with a dimension resource.
     */
    public float dividerHeight = 1;
    public Paint dividerPaint = new Paint();
    public int layoutType;
    public boolean useThinDivider = false;
    public int smallVideoPadding;

    public NewsItemDecoration(Context context, int layoutType) {
        resources = context.getResources();
        dividerPaint.setAntiAlias(true);
        smallVideoPadding = context.getResources().getDimensionPixelOffset(
                2131166624);
        this.layoutType = layoutType;
        this.useThinDivider = layoutType == 2;
        // Only the non-thin style gets a horizontal inset, so the thin divider spans the full
        // padded width.
        if (!useThinDivider) {
            dividerInset = resources
                    .getDimensionPixelOffset(2131166574);
            dividerPaint.setColor(resources.getColor(2131101098));
        } else {
            dividerPaint.setColor(resources.getColor(2131101100));
            dividerHeight = resources.getDimensionPixelOffset(2131165643);
        }
        // The stroke width equals dividerHeight, so the drawn line fills exactly the space
        // accounted for.
        dividerPaint.setStrokeWidth(dividerHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // layout type 6: two-column staggered small video grid
        if (layoutType == 6) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                int position = parent.getChildAdapterPosition(view);
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
                // NO_POSITION is for example a view being removed. Such views get no offsets.
                if (position > RecyclerView.NO_POSITION) {
                    if (spanIndex == 0) {
                        LogUtil.e("tn_smallvideo", new String[]{"position:" + position + ", spanIndex:" + spanIndex + ", left: xxx,mSmallVideoPadding :" + smallVideoPadding});
                        // The left column gets half the padding on its right and the right column
                        // half on its left. The gap between columns is therefore the full padding,
                        // for example 10 + 10 for a padding of 20.
                        outRect.right = smallVideoPadding / 2;
                        // Positions 0 and 1 get no top offset, so the grid starts flush with the
                        // top.
                        if (position > 1) {
                            outRect.top = smallVideoPadding;
                        }
                    } else {
                        LogUtil.e("tn_smallvideo", new String[]{"position:" + position + ", spanIndex:" + spanIndex + ", right: ,mSmallVideoPadding :" + smallVideoPadding});
                        if (position > 1) {
                            outRect.top = smallVideoPadding;
                        }
                        outRect.left = smallVideoPadding / 2;
                    }
                }

            }
        } else {
            if (useThinDivider) {
                // Only the thin style reserves space; the other style draws its line over the
                // item's edge.
                outRect.bottom = (int) dividerHeight;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (layoutType == 6) {
            return;
        }
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Stops at childCount - 1, so no line is drawn under the last visible child, and zero or
        // one child draws nothing.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // The line is centered half its height below the child's bottom. For example, with
            // height 1 it sits at bottom + 0.5 and is inset dividerInset from both padded edges.
            c.drawLine(left + dividerInset, child.getBottom() + dividerHeight / 2,
                    right - dividerInset, child.getBottom() + dividerHeight / 2, dividerPaint);
        }
    }
}
