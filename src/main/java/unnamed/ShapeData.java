/*
 * Path shape made of a start point, a closed flag and a list of cubic segments. toString reports
 * the segment count and the closed state.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public PointF initialPoint;
    public boolean closed;
    public final List<CubicSegment> curves;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CubicSegment> curves) {
        // Copies the given curves into its own list, so later changes to the caller's list do not
        // reach this shape. A null list throws.
        this.curves = new ArrayList();
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves.addAll(curves);
    }

    @Override
    public String toString() {
        StringBuilder s = Strings.newBuilder("ShapeData{numCurves=");
        s.append(this.curves.size());
        // No separator is written before this label, giving text such as
        // "ShapeData{numCurves=3closed=true}".
        s.append("closed=");
        s.append(this.closed);
        s.append('}');
        return s.toString();
    }
}
