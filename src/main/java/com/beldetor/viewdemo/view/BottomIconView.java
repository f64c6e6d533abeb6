/*
 * Cross-fades between two icon bitmaps drawn on top of the image view's own content. loadIcons
 * decodes both resources and builds the rects and the paint. onDraw then paints the current icon
 * at opacity 255 minus alpha and the next icon at alpha, so the two opacities always add up to
 * 255. setIconAlpha and setFadeFraction change alpha and request a redraw.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomIconView extends AppCompatImageView {

    public Paint paint;

    public Bitmap nextBitmap;
    public Bitmap currentBitmap;

    public Rect nextRect;
    public Rect currentRect;

    /**
     * Opacity of the next icon, used by Paint.setAlpha in the 0..255 range. The current icon gets
     * the remainder. It starts at 0, so at first only the current icon shows.
     */
    public int alpha = 0;

    public BottomIconView(Context context) {
        super(context);
    }

    public BottomIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both bitmaps must decode or this throws. The paint is cleared first and the rects and the
     * paint are set only after both succeed, so a failed load leaves onDraw doing nothing.
     */
    public final void loadIcons(int currentIconId, int nextIconId) throws Exception {
        this.paint = null;
        this.currentBitmap = loadBitmap(currentIconId);
        this.nextBitmap = loadBitmap(nextIconId);
        if (this.currentBitmap == null || this.nextBitmap == null) {
            throw new Exception("icon id can not create1 bitmap");
        }
        // Each destination rect matches its bitmap's own pixel size at the view's origin, so icons
        // are drawn unscaled and are not fitted to the view bounds.
        currentRect = new Rect(0, 0, this.currentBitmap.getWidth(), this.currentBitmap.getHeight());
        nextRect = new Rect(0, 0, this.nextBitmap.getWidth(), this.nextBitmap.getHeight());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final Bitmap loadBitmap(int IconId) {
        return BitmapFactory.decodeResource(getResources(), IconId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null paint means loadIcons has not completed. Drawing would otherwise dereference
        // bitmaps that may be null.
        if (paint == null) {
            return;
        }
        // Example: alpha 64 draws the current icon at 191 and the next icon at 64.
        paint.setAlpha(255 - alpha);
        canvas.drawBitmap(currentBitmap, null, currentRect, paint);
        paint.setAlpha(alpha);
        canvas.drawBitmap(nextBitmap, null, nextRect, paint);
    }

    public final void setIconAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    /**
     * The mapping is inverted. Fraction 0 gives alpha 255, so the next icon shows fully, and
     * fraction 1 gives 0. Fraction 0.5 gives 127.5, which the int cast truncates to 127.
     */
    public final void setFadeFraction(float fraction) {
        float alpha = (1.0f - fraction) * 255;
        setIconAlpha((int) alpha);
    }
}
