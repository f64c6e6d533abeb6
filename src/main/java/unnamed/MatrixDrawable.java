/*
 * Contract for content that draws itself with a transform matrix and maps a rectangle through a
 * matrix; it extends ContentSpi.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawable extends ContentSpi {
    void draw(Canvas canvas, Matrix matrix, int i);

    void mapRect(RectF rectF, Matrix matrix, boolean z);
}
