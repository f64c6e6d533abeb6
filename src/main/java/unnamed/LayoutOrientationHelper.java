/*
 * Base for measuring a RecyclerView layout manager along one axis: subclasses supply decorated
 * sizes, edges, padding and offsets. The base keeps the layout manager, a reusable Rect and the
 * total space last recorded, and from that value it works out how much the space has changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.novel.recyclerview.widget.RecyclerView;

public abstract class LayoutOrientationHelper {
    public int mLastTotalSpace;
    public final RecyclerView.n mLayoutManager;
    public final Rect mTmpRect;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMarginEnd(View view);

    public abstract int getDecoratedMarginStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getModeSize();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract void setOffset(int i);

    public LayoutOrientationHelper(RecyclerView.n layoutManager, HorizontalOrientationHelper horizontalOrientationHelper) {
        // Integer.MIN_VALUE marks that no total space has been recorded yet.
        this.mLastTotalSpace = Integer.MIN_VALUE;
        this.mTmpRect = new Rect();
        this.mLayoutManager = layoutManager;
    }

    public int getTotalSpaceChange() {
        // Before a value is recorded the change is 0. With 1000 recorded and getTotalSpace() now
        // at 1200, it returns 200.
        return Integer.MIN_VALUE == this.mLastTotalSpace ? 0 : getTotalSpace() - this.mLastTotalSpace;
    }
}
