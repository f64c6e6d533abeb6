/*
 * Keeps a view shifted by chosen offsets from the position its last layout gave it. onViewLayout
 * must run after each layout pass to record that position and reapply the offsets; the setters
 * then move the view straight away and return true only when the value actually changed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper
{
    public int layoutLeft;
    public int layoutTop;
    public int leftAndRightOffset;
    public int topAndBottomOffset;
    public final View view;
    
    public ViewOffsetHelper(final View view) {
        this.view = view;
    }
    
    public final void applyOffsets() {
        // Moves by the gap between the wanted and the current offset: layoutTop 100, offset 20 and
        // current top 110 give a move of 20 - 10 = 10, leaving top at 120. Calling it again moves
        // by 0.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }
    
    public int getLayoutTop() {
        return this.layoutTop;
    }
    
    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }
    
    public void onViewLayout() {
        // Layout resets the view to its laid-out place, so that place is recorded before the
        // offsets are applied again.
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        this.applyOffsets();
    }
    
    public boolean setLeftAndRightOffset(final int leftAndRightOffset) {
        if (this.leftAndRightOffset != leftAndRightOffset) {
            this.leftAndRightOffset = leftAndRightOffset;
            this.applyOffsets();
            return true;
        }
        return false;
    }
    
    public boolean setTopAndBottomOffset(final int topAndBottomOffset) {
        if (this.topAndBottomOffset != topAndBottomOffset) {
            this.topAndBottomOffset = topAndBottomOffset;
            this.applyOffsets();
            return true;
        }
        return false;
    }
}
