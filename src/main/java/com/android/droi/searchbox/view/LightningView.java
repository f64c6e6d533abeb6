/*
 * Sweeps a shimmer across the view by drawing a diagonal linear gradient of translucent white
 * bands over the view's bounds in LIGHTEN mode. A ValueAnimator running from 0 to 1 over 3.5 s
 * reports to a ShimmerUpdateListener, and the static accessors expose progress, velocity, size,
 * shader, matrix and animator to such helper classes. The shader and matrix are created on the
 * first size change with a nonzero width, and drawing happens only between startSweep and
 * stopSweep.
 */
package com.android.droi.searchbox.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.LayoutReadyListener;
import unnamed.ShimmerUpdateListener;

public class LightningView extends View {

    public Shader shader;
    public Matrix matrix;
    public float progress = 0f;
    public float velocity = 0f;
    public Paint paint;
    public Rect bounds;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public ValueAnimator animator;
    public boolean running = false;
    /**
     * initAnimator reads this from the constructor, while it still holds its initial true; calling
     * setAutoRun afterwards changes only the field.
     */
    public boolean autoRun = true;
    public LightningView(Context context) {
        this(context,null);
    }

    public LightningView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LightningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static float getProgress(LightningView view) {
        return view.progress;
    }

    public static float setProgress(LightningView view, float progress) {
        view.progress = progress;
        return progress;
    }

    public static float getVelocity(LightningView view) {
        return view.velocity;
    }

    public static float setVelocity(LightningView view, float velocity) {
        view.velocity = velocity;
        return velocity;
    }

    public static int getViewWidth(LightningView view) {
        return view.viewWidth;
    }

    public static int getViewHeight(LightningView view) {
        return view.viewHeight;
    }

    public static Matrix getShaderMatrix(LightningView view) {
        return view.matrix;
    }

    public static Shader getShader(LightningView view) {
        return view.shader;
    }

    public static ValueAnimator getAnimator(LightningView view) {
        return view.animator;
    }

    public static boolean setRunning(LightningView view, boolean running) {
        view.running = running;
        return running;
    }

    public final void init() {
        bounds = new Rect();
        paint = new Paint();
        initAnimator();
    }

    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0f,1f);
        animator.setDuration(3500);
        animator.addUpdateListener(new ShimmerUpdateListener(this));
        if (autoRun) {
            // With autoRun the animator repeats without end, and a LayoutReadyListener is added to
            // the global layout observer.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until onSizeChanged has built the matrix, and nothing while no sweep is
        // running.
        if (running && matrix != null) {
            canvas.drawRect(bounds,paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0,0,getWidth(),getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once. After the first size with a nonzero width, later size changes keep the
        // original shader and sizes; a zero width leaves viewWidth at 0 so the next change tries
        // again.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            if (viewWidth > 0) {
                // The gradient runs from the top-left corner to (width / 2, height), which makes
                // the bands diagonal. The stops put transparent color at the ends, with two partly
                // opaque white bands between 0.2 and 1.
                shader = new LinearGradient(0,0,viewWidth / 2,viewHeight,
                        new int[]{0x00ffffff, 0x73ffffff,0x00ffffff,0x99ffffff,0x00ffffff},new float[] {
                        0.2f, 0.35f, 0.5f, 0.7f, 1f}, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                matrix = new Matrix();
                // Starts the gradient shifted two widths left and one height down, off the view.
                // For a 400 x 100 view, the origin moves to (-800, 100).
                matrix.setTranslate(viewWidth * -2,viewHeight);
                shader.setLocalMatrix(matrix);
                bounds.set(0,0,w,h);
            }

        }
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void startSweep() {
        // The running flag keeps a second call from restarting the animator.
        if (!running && animator != null) {
            running = true;
            animator.start();
        }
    }

    public void stopSweep() {
        if (running && animator != null) {
            running = false;
            animator.cancel();
            // Redraws so that onDraw, now seeing running as false, leaves the shimmer off.
            invalidate();
        }
    }
}
