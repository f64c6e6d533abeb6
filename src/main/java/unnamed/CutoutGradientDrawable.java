/*
 * A GradientDrawable that cuts a rectangular hole in itself. After drawing the gradient, it paints
 * the clip rectangle with a DST_OUT paint, which erases whatever is under it. The erase needs its
 * own layer, so draw wraps the work between prepareLayer and restoreLayer. Those two either put a
 * hardware layer on a host View or save and restore a canvas layer. With the default empty
 * rectangle, no hole is cut.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class CutoutGradientDrawable extends GradientDrawable {
    /**
     * This paint does the erasing; initPaint sets it up once, in the constructor.
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF clipRect;
    /**
     * Holds the count returned by saveLayer, so restoreLayer can return the canvas to its state
     * before this draw.
     */
    public int saveCount;

    public CutoutGradientDrawable() {
        this.initPaint();
        this.clipRect = new RectF();
    }

    /**
     * White matters only for its full alpha: with DST_OUT the destination keeps 1 minus the source
     * alpha, so opaque paint clears those pixels completely.
     */
    public final void initPaint() {
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.clearPaint.setColor(Color.WHITE);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setClipRect(RectF rect) {
        this.setClipRect((rect).left, (rect).top, (rect).right, (rect).bottom);
    }

    /**
     * A rectangle with no area means no cutout.
     */
    public boolean hasClipRect() {
        return !this.clipRect.isEmpty();
    }

    public void clearClipRect() {
        // Setting every edge to 0 makes the rectangle empty, which turns the cutout off.
        this.setClipRect(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The steps run in order: layer, gradient, erase, restore. Without the layer, DST_OUT
        // would also clear whatever was drawn beneath this drawable.
        this.prepareLayer(canvas);
        super.draw(canvas);
        canvas.drawRect(this.clipRect, this.clearPaint);
        this.restoreLayer(canvas);
    }

    public void setClipRect(float left, float top, float right, float bottom) {
        // Invalidates only when an edge actually changes, so setting the same rectangle again
        // causes no redraw.
        if (left != this.clipRect.left || top != this.clipRect.top || right != this.clipRect.right || bottom != this.clipRect.bottom) {
            this.clipRect.set(left, top, right, bottom);
            this.invalidateSelf();
        }

    }

    public final void prepareLayer(@NonNull Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        // A host View gets LAYER_TYPE_HARDWARE, which stays set on it. Any other
        // callback gets a full-canvas saveLayer.
        if (this.isHostView(callback)) {
            ((View) callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.saveLayer(canvas);
        }

    }

    public final void saveLayer(@NonNull Canvas canvas) {
        // Before API 21 the flags overload is used.
        if (Build.VERSION.SDK_INT >= 21) {
            // The layer covers the whole canvas, not only this drawable's bounds.
            this.saveCount = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
        } else {
            this.saveCount = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }

    }

    public final void restoreLayer(@NonNull Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        // This must follow the same choice as prepareLayer: only the saveLayer path has a layer to
        // restore, and the View keeps its hardware layer.
        if (!this.isHostView(callback)) {
            canvas.restoreToCount(this.saveCount);
        }

    }

    /**
     * Any View callback counts as a host view; a null callback, or any callback that is not a
     * View, takes the saveLayer path.
     */
    public final boolean isHostView(Drawable.Callback callback) {
        return callback instanceof View;
    }
}
