/*
 * Mutable record with no behaviour of its own. It pairs a LayoutWidget with a position and a wrap
 * flag, and carries six more widget references, integer sizes and counters, and boolean flags, all
 * as public fields.
 */
package unnamed;

import java.util.ArrayList;

public class FlexLine {
    public lib.ui.layout.engine.widgets.LayoutWidget startItem;
    public lib.ui.layout.engine.widgets.LayoutWidget endItem;
    public lib.ui.layout.engine.widgets.LayoutWidget leftItem;
    public lib.ui.layout.engine.widgets.LayoutWidget rightItem;
    public lib.ui.layout.engine.widgets.LayoutWidget topItem;
    public lib.ui.layout.engine.widgets.LayoutWidget bottomItem;
    public ArrayList<lib.ui.layout.engine.widgets.LayoutWidget> items;
    public int index;
    public int lineSize;
    public int bottom;
    public int right;
    public int itemCount;
    public boolean left;
    public boolean top;
    public boolean visible;
    public boolean mBreakBefore;
    public float mWeightSum = 0.0f;
    public boolean wrapContent = false;
    public lib.ui.layout.engine.widgets.LayoutWidget item;
    public int position;

    /**
     * Sets only the widget, its position and the wrap flag. Every other field keeps its Java
     * default (null, 0 or false), and mWeightSum starts at 0, until callers assign them.
     */
    public FlexLine(lib.ui.layout.engine.widgets.LayoutWidget dVar, int i, boolean z) {
        this.item = dVar;
        this.position = i;
        this.wrapContent = z;
    }
}
