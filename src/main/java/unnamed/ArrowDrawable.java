/*
 * Draws a downward-pointing arrow that fills the bounds, using the inherited paint. The arrow is a
 * triangular head whose tip sits at bottom centre, plus a vertical shaft that runs up to the top
 * edge. The outline is cached in path and rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends ShapeDrawableBase {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Both fields start at 0, so zero-sized bounds never build the path and an empty path is
        // drawn.
        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness scales with width: at width 225 it is 30, which gives sideLength of
            // about 21.2 and topLength of about 42.4.
            int barWidth = width * 30 / 225;

            float sideLength;
            float topLength;

            path.reset();

            sideLength = (float) (barWidth * Math.sin(Math.PI / 4));
            topLength = (float) (barWidth / Math.sin(Math.PI / 4));

            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(sideLength, height / 2 - sideLength);
            // This is the inner corner where the head meets the shaft on the left; the right-hand
            // points mirror these about width / 2.
            path.lineTo(width / 2 - barWidth / 2,
                    height - topLength - barWidth / 2);
            path.lineTo(width / 2 - barWidth / 2, 0);
            path.lineTo(width / 2 + barWidth / 2, 0);
            path.lineTo(width / 2 + barWidth / 2,
                    height - topLength - barWidth / 2);
            path.lineTo(width - sideLength,
                    height / 2 - sideLength);
            path.lineTo(width, height / 2);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
