/*
 * Small circular indicator drawn on a software layer. When idle, onDraw fills a pie whose sweep
 * follows process, cuts a growing hole in it past half a turn, and adds an arrow stroke near the
 * end. Once startRefreshing sets refreshing, it draws a solid circle that an endless FlipAnimation
 * spins around the vertical axis. reset clears both the flag and the animation, and setActive
 * switches to the alternate colours.
 */
package com.android.droi.searchbox.refresh4;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RefreshView extends View {
    public Paint arcPaint;
    public Paint strokePaint;
    public String defaultColor = "#cccccc";
    public String refreshDefaultColor = "#87878b";
    public String activeColor = "#83ecd2";
    public String refreshActiveColor = "#3cd7eb";
    /**
     * Pull fraction from 0 to 1; setProcess ignores values outside that range.
     */
    public float process;

    public boolean refreshing;
    public boolean active = false;

    public RefreshView(Context context) {
        super(context);
        initPaints();
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        arcPaint = new Paint();
        strokePaint = new Paint();
        arcPaint.setAntiAlias(true);
        // active is still false at this point, so the stroke always starts with the default
        // colour.
        strokePaint.setColor(Color.parseColor(active ? activeColor : defaultColor));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        try {
            if ( Build.VERSION.SDK_INT >= 11) {
                // Forces software rendering for this view, which the saveLayer and DST_IN blending
                // in onDraw run on.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }


    public void reset() {
        refreshing = false;
        process = 0;
        clearAnimation();
    }

    public void setActive() {
        active = true;
        strokePaint.setColor(Color.parseColor(active ? activeColor : defaultColor));
    }

    public void startRefreshing() {
        refreshing = true;
        invalidate();
        Animation flip = new FlipAnimation();
        flip.setRepeatCount(Animation.INFINITE);
        startAnimation(flip);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The drawing square is half the view height wide and centred. For example, a 200x100 view
        // gives paddingX 75 and paddingY 25, so the arc fits a 50x50 box.
        float paddingX = (getWidth() - getHeight() / 2f) / 2f;
        float paddingY = getHeight() / 4f;

        if (!refreshing) {
            RectF rect = new RectF(paddingX, paddingY, getWidth() - paddingX, getHeight() - paddingY);
            // A negative sweep draws counter-clockwise from the top. For example, process 0.75
            // gives -270 degrees.
            float sweep = -360 * process;
            arcPaint.setColor(Color.parseColor(active ? activeColor : defaultColor));
            int savedCount = canvas.saveLayer(rect, arcPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawArc(rect, 270, sweep, true, arcPaint);
            // Past half a turn, a transparent circle drawn with DST_IN clears the centre of the
            // saved layer. Its radius grows from 0 at -180 degrees to 0.8 of paddingY at -360.
            if (sweep < -180) {
                arcPaint.setColor(Color.TRANSPARENT);
                arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawCircle(getWidth()/ 2f, getHeight()/ 2f, (int) (paddingY * .8f * ((sweep + 180)/ -180f)), arcPaint);
                arcPaint.setXfermode(null);
            }
            canvas.restoreToCount(savedCount);

            // The arrow appears after 210 degrees and grows linearly to 0.6 of paddingY at a full
            // turn. It starts on the circle edge and runs 60 degrees below horizontal, since 0.866
            // and 0.5 are sin and cos of 60.
            if (sweep < -210) {
                float paddingArrow = .6f * paddingY;
                float arrowLength = paddingArrow * (sweep + 210) / -150f;
                float startX = (getWidth() + paddingY) / 2f;
                float startY = (getHeight() + 1.732f * paddingY) / 2;
                strokePaint.setStrokeWidth(paddingY * .25f);
                canvas.drawLine(startX, startY, startX + arrowLength / 2f, startY + arrowLength * 0.866f, strokePaint);
            }
        } else {
            canvas.drawColor(0, PorterDuff.Mode.ADD);
            arcPaint.setColor(Color.parseColor(active ? refreshActiveColor :refreshDefaultColor));
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, paddingY, arcPaint);
        }
    }

    public void setProcess(float process) {
        if (process <= 1 && process >= 0) {
            this.process = process;
            invalidate();
        }
    }

    public class FlipAnimation extends Animation {
        public Camera camera = new Camera();
        public int pivotX;
        public int pivotY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            pivotX = width / 2;
            pivotY = height / 2;
            // Each turn lasts 1200 ms and slows toward its end; startRefreshing repeats it without
            // limit.
            setDuration(1200);
            setInterpolator(new DecelerateInterpolator());
        }

        @Override
        public void applyTransformation(float f, Transformation t) {
            final Matrix m = t.getMatrix();
            camera.save();
            camera.rotateY(360 * f);
            camera.getMatrix(m);
            // Moving the pivot to the origin before the camera rotation and back after it makes
            // the turn happen about the view centre.
            m.preTranslate(-pivotX, -pivotY);
            m.postTranslate(pivotX, pivotY);
            camera.restore();
        }
    }
}
