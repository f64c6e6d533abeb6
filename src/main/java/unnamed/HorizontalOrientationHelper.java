/*
 * Answers LayoutOrientationHelper's axis queries for the horizontal axis by calling the layout
 * manager given at construction. Queries on a child's position and size add its left and right
 * margins, while getDecoratedMeasurementInOther adds its top and bottom margins. The padding
 * queries are built from the same three values, q(), m() and n(), so getTotalSpace equals
 * getEndAfterPadding minus getStartAfterPadding.
 */
package unnamed;

import android.view.View;

import androidx.novel.recyclerview.widget.RecyclerView;

/**
 * Orientation helper for layout managers that lay out their children horizontally.
 */
public final class HorizontalOrientationHelper extends LayoutOrientationHelper {

    public HorizontalOrientationHelper(RecyclerView.n layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getEnd() {
        return layoutManager.q();
    }

    @Override
    public int getDecoratedEnd(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return layoutManager.h(view) + params.rightMargin;
    }

    @Override
    public void offsetChildren(int offset) {
        layoutManager.f(offset);
    }

    @Override
    public int getEndAfterPadding() {
        return layoutManager.q() - layoutManager.n();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return layoutManager.g(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getEndPadding() {
        return layoutManager.n();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();

        return layoutManager.f(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getMode() {
        return layoutManager.r();
    }

    /**
     * Start moves outward past the margin: e(view) of 100 with leftMargin 8 gives 92.
     * getDecoratedEnd moves outward past rightMargin in the same way.
     */
    @Override
    public int getDecoratedStart(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();

        return layoutManager.e(view) - params.leftMargin;
    }

    @Override
    public int getModeInOther() {
        return layoutManager.h();
    }

    /**
     * Both transformed queries write into the shared tmpRect, so a later call overwrites the
     * earlier result.
     */
    @Override
    public int getTransformedEndWithDecoration(View view) {
        layoutManager.a(view, true, tmpRect);
        return tmpRect.right;
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.m();
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.a(view, true, tmpRect);
        return tmpRect.left;
    }

    @Override
    public int getTotalSpace() {

        return layoutManager.q() - layoutManager.m()
                - layoutManager.n();
    }
}
