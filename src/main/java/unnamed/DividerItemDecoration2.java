/*
 * Draws a fixed-size divider next to RecyclerView children and reserves space for it.
 * getItemOffsets adds dividerSize to each child's bottom edge when orientation is 1 and to its
 * right edge otherwise. onDraw paints the divider into that same strip at each child's decorated
 * bottom or right edge, shifted by the child's translation. Size, color, insets and the first and
 * last flags are plain fields read at draw time, so setters take effect on the next layout or
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle that receives each child's decorated bounds and is overwritten for every
     * child.
     */
    public final Rect bounds = new Rect();
    /**
     * When true, an extra divider is drawn at the leading edge of the first attached child. No
     * offset is reserved for it, so it covers that child's first dividerSize pixels.
     */
    public boolean drawFirstDivider = false;
    /**
     * When false, the last attached child gets no divider, even if more adapter items lie off
     * screen.
     */
    public boolean drawLastDivider = false;
    public Drawable divider;
    public int dividerSize;
    public int leftInset;
    public int orientation;
    public int rightInset;

    public DividerItemDecoration2(int orientation) {
        this.setOrientation(orientation);
        this.dividerSize = 1;
        this.divider = new ColorDrawable(Color.parseColor("#000000"));
    }

    /**
     * Values other than 0 and 1 are ignored and the previous orientation is kept. From the
     * constructor that leaves 0, which draws horizontally.
     */
    public void setOrientation(int orientation) {
        if (orientation != 0 && orientation != 1) {
            return;
        }
        this.orientation = orientation;
    }

    public void setDividerColor(@ColorInt int color) {
        this.divider = new ColorDrawable(color);
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public void setLeftInset(@Dimension int leftInset) {
        this.leftInset = leftInset;
    }

    public void setRightInset(@Dimension int rightInset) {
        this.rightInset = rightInset;
    }

    /**
     * A null divider reserves no space. Otherwise the space matches what onDraw paints: below the
     * child for orientation 1, to its right for any other value.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || this.divider == null) {
            return;
        }
        if (this.orientation == 1) {
            this.drawVertical(c, parent);
        } else {
            this.drawHorizontal(c, parent);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        if (parent.getChildCount() == 0) {
            return;
        }
        c.save();
        int left;
        int right;
        // With clipToPadding the canvas is clipped to the padded area, and a nonzero inset
        // replaces the padding on its side. For example, width 1080, paddingRight 16 and
        // rightInset 40 give right = 1040.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            if (this.leftInset != 0) {
                left = this.leftInset;
            }
            right = parent.getWidth() - parent.getPaddingRight();
            if (this.rightInset != 0) {
                right = parent.getWidth() - this.rightInset;
            }
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = this.leftInset == 0 ? 0 : this.leftInset;
            right = parent.getWidth();
            if (this.rightInset != 0) {
                right = parent.getWidth() - this.rightInset;
            }
        }

        int childCount = parent.getChildCount();

        // The first child's top comes from the same bounds helper, offset by its translationY.
        if (this.drawFirstDivider) {
            View child = parent.getChildAt(0);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            int top = this.bounds.top + Math.round(child.getTranslationY());
            int bottom = top + this.dividerSize;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

        // Lowering the count skips the last child: with 5 children the loop draws under children 0
        // to 3.
        if (!this.drawLastDivider) {
            --childCount;
        }

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            // The divider fills the last dividerSize pixels of the decorated bounds, which is the
            // strip reserved by getItemOffsets. It moves with translationY, so it follows
            // animating items.
            int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - this.dividerSize;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

        c.restore();
    }

    /**
     * Horizontal counterpart of drawVertical: dividers span the padded or full height, sit at each
     * child's right edge and ignore both insets.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        if (parent.getChildCount() == 0) {
            return;
        }
        c.save();
        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        int childCount = parent.getChildCount();

        if (this.drawFirstDivider) {
            View child = parent.getChildAt(0);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
            int left = this.bounds.left + Math.round(child.getTranslationX());
            int right = left + this.dividerSize;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

        if (!this.drawLastDivider) {
            --childCount;
        }

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
            int right = this.bounds.right + Math.round(child.getTranslationX());
            int left = right - this.dividerSize;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

        c.restore();
    }
}
