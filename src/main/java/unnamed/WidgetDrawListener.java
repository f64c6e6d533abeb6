/*
 * Draws the painter's content onto the canvas the widget hands over, then sets the widget's c_4
 * flag.
 */
package unnamed;

import android.graphics.Canvas;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.engine.core.page.draw.canvas.CanvasPainter;

public class WidgetDrawListener implements ZLAndroidWidget.d_2 {
    public final ZLAndroidWidget.g widget;
    public final CanvasPainter drawer;

    public WidgetDrawListener(ZLAndroidWidget.g screen, CanvasPainter canvasDrawer) {
        this.widget = screen;
        this.drawer = canvasDrawer;
    }

    @Override
    public void a(Canvas canvas) {
        // A null canvas skips both the drawing and the flag update.
        if (canvas == null) {
            return;
        }

        this.drawer.draw(canvas);
        this.widget.c_4 = true;
    }
}
