/*
 * Tree item that draws on a canvas with a parent matrix and alpha, and maps rects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends TreeItem {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
    void mapRect(RectF rect, Matrix matrix);
}
