/*
 * Paint set to stroke style at construction; the layer argument is not used.
 */
package unnamed;

import android.graphics.Paint;

public class StrokePaint extends Paint {

    public StrokePaint(StrokeLayer layer, int flags) {
        super(flags);
        this.setStyle(Paint.Style.STROKE);
    }
}
