/*
 * A Paint built with the given flags and fixed to FILL style; the owner argument is not stored.
 */
package unnamed;

import android.graphics.Paint;

public class FillPaint extends Paint {
    public FillPaint(FillRenderer owner, int flags) {
        super(flags);
        setStyle(Paint.Style.FILL);
    }
}
