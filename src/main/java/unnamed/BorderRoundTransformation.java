/*
 * Glide transformation that clips a bitmap to a rounded rectangle and strokes a border over it.
 * The constructor builds the stroke paint from the border width and color. transform ignores the
 * requested output size and hands the source to drawRoundedBorder. That method draws a rounded
 * mask, composites the source into it and then strokes the border on top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderRoundTransformation extends BitmapTransformation {
    public float borderWidth;
    public int version = 3;
    public Paint borderPaint;
    public float radius;

    public BorderRoundTransformation(Context context, int borderWidth, int borderColor, int radius) {
        this.borderWidth = borderWidth;
        this.radius = radius;
        this.borderPaint = new Paint();
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return drawRoundedBorder(pool, source);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

    public final Bitmap drawRoundedBorder(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        // The output matches the source size and uses ARGB_8888, so the area outside the rounded
        // shape stays transparent; the pool is not used.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float width = this.borderWidth;
        // The drawing area is inset by the border width, so with borderWidth 4 on a 100x100 source
        // the rect is (2, 2, 96, 96).
        Rect rect = new Rect((int)width / 2, (int)width / 2, (int)(source.getWidth() - this.borderWidth), (int)(source.getHeight() - this.borderWidth));
        RectF rectF = new RectF(rect);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        float radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the rounded mask was drawn, so the mask's own fill
        // color does not show in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        // The border is stroked last, so it lies above the clipped image along the same rounded
        // edge.
        paint = this.borderPaint;
        if (paint != null) {
            radius = this.radius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return bitmap;
    }
}
