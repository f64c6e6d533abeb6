/*
 * Draws a thin line under each list row, using a theme color and half a density-independent pixel
 * of height.
 */
package com.android.droi.searchbox.cities.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The color comes from the theme attribute resolved in the constructor.
     */
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dividerHeight;

    public DividerItemDecoration(Context ctx) {
        TypedValue attr = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.dividerLineColor, attr, true);
        // The attribute is resolved to a color resource id, so the theme must point
        // dividerLineColor at a resource and not at a literal color.
        this.dividerPaint.setColor(ctx.getResources().getColor(attr.resourceId));
        // At density 3.0 this gives 1.5px.
        this.dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, ctx.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The int cast truncates the height: at 1.5px, each row reserves only 1px below itself,
        // while onDraw paints a 1.5px line.
        outRect.bottom = (int) this.dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int startX = parent.getPaddingLeft();
        int stopX = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of the child count, so the last visible row gets no line; each line
        // spans the width inside the horizontal padding.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect((float) startX, (float) view.getBottom(), (float) stopX, ((float) view.getBottom()) + this.dividerHeight, this.dividerPaint);
        }
    }
}
