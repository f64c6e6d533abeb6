/*
 * Makes header and footer rows of a SectionedAdapter span spanSize grid cells while every other
 * item takes one; with spanSize equal to a span count of 3, a header fills a whole row.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public SectionedAdapter at;
    public int spanSize = 1;

    public FullSpanLookup(SectionedAdapter at, int spanSize) {
        this.at = at;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        int type = 0;
        if (this.at.isHeaderPosition(position) || this.at.isFooterPosition(position)) {
            type = 1;
        }
        return type != 0 ? this.spanSize : 1;
    }
}
