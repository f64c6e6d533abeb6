/*
 * Glide bitmap transformation that center-crops an image to a square, clips it to a rounded
 * rectangle and can stroke a border around it. transform delegates to drawRoundedBitmap, which
 * calls centerCrop and falls back to the uncropped source when cropping yields null, then masks
 * the result. equals, hashCode and updateDiskCacheKey are all built from borderWidth and
 * cornerRadius, and Glide uses these to match memory and disk cache entries.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRectangleTransform extends BitmapTransformation {

    public float cornerRadius;
    public Paint borderPaint;
    public float borderWidth;

    public GlideRectangleTransform(Context context) {
        super();
    }

    public GlideRectangleTransform(Context context, int borderWidth, int borderColor, int cornerRadius) {
        this(context);
        this.borderWidth = (float) borderWidth;
        this.cornerRadius = (float) cornerRadius;

        // No Paint is made for a zero or negative width, so drawRoundedBitmap then draws no
        // border. A stroke is centered on its path, so half its width falls outside the rounded
        // rectangle.
        if (this.borderWidth > 0) {
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(this.borderWidth);
        }
    }


    /**
     * Returns null for a null source or a size ≤ 0, and returns the source unchanged unless both
     * sides exceed size.
     */
    public final Bitmap centerCrop(Bitmap source, int size) {
        if (null != source && size > 0) {
            int width = source.getWidth();
            int height = source.getHeight();

            if (width > size && height > size) {
                Bitmap mCretedBitmap = null;
                Bitmap retBitmap = source;
                int scaledWidth;
                int scaledHeight;
                int retX;
                int retY;

                int larger = Math.max(width, height);
                // The shorter side is scaled to size and the longer side in proportion. For
                // example, 400×200 at size 100 gives 400·100/200 = 200, and the height is then set
                // to 100, so the result is 200×100.
                scaledWidth = scaledHeight = larger * size / Math.min(width, height);
                if (width > height) {
                    scaledHeight = size;
                } else {
                    scaledWidth = size;
                }

                try {
                    mCretedBitmap = Bitmap.createScaledBitmap(retBitmap, scaledWidth, scaledHeight, true);
                } catch (Exception e) {
                    return null;
                }

                // Centers the square crop; for 200×100 at size 100 this gives x 50, y 0.
                retX = (scaledWidth - size) / 2;
                retY = (scaledHeight - size) / 2;

                try {
                    /* 实例化重绘后的bitmap对象 */
                    retBitmap = Bitmap.createBitmap(mCretedBitmap, retX, retY, size, size);
                    // The scaled intermediate is recycled once the crop exists. A failure in
                    // either step returns null.
                    mCretedBitmap.recycle();
                } catch (Exception e) {
                    return null;
                }

                return retBitmap;
            } else {
                return source;
            }
        } else {
            return null;
        }
    }

    public final Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {

        if (source == null)
            return null;

        Bitmap coreBitmap = source;
        Bitmap roundBitmap;
        if (outWidth > 0 && outHeight > 0) {
            // Only outWidth sets the square side; outHeight just has to be positive.
            Bitmap temp = centerCrop(source, outWidth);
            if (temp != null) {
                coreBitmap = temp;
            }
        }
        // Paint设置
        final Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        // ARGB_8888 keeps an alpha channel, so the clipped corners stay transparent.
        roundBitmap = Bitmap.createBitmap(coreBitmap.getWidth(), coreBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        Rect rect = new Rect((int) borderWidth / 2, (int) borderWidth / 2, (int) (coreBitmap.getWidth() - borderWidth), (int) (coreBitmap.getHeight() - borderWidth));
        RectF mRectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        // canvas将矩形框展位圆角矩形
        maskPaint.setColor(0xff424242);
        // Under SRC_IN only the destination alpha decides where the image shows, so this mask's
        // color matters only through its alpha.
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, maskPaint);
        // 取两层绘制交集。显示上层
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制图像
        canvas.drawBitmap(coreBitmap, rect, rect, maskPaint);
        if (borderPaint != null) {
            // The border is drawn last, over the image edge.
            canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, borderPaint);
        }

        return roundBitmap;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only these two fields, and must stay consistent with hashCode and
        // updateDiskCacheKey.
        return (obj instanceof GlideRectangleTransform) && (borderWidth == ((GlideRectangleTransform) obj).borderWidth) && (cornerRadius == ((GlideRectangleTransform) obj).cornerRadius);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-97013312, Util.hashCode(borderWidth,
                Util.hashCode(cornerRadius)));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return drawRoundedBitmap(pool, source, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The string, the field order and the encoding together form the persisted key, so
            // changing any of them makes earlier disk-cache entries unreachable.
            messageDigest.update("com.tallalix.swipedownsearch.view.GlideRectangleTransform".getBytes("UTF-8"));
            // Each float is written as its 4 raw bytes.
            messageDigest.update(ByteBuffer.allocate(4)
                    .putFloat(cornerRadius)
                    .array());
            messageDigest.update(ByteBuffer.allocate(4)
                    .putFloat(borderWidth)
                    .array());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the JVM, so this branch does not run.
            e.printStackTrace();
        }
    }
}
