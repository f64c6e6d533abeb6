/*
 * Draws a circular progress indicator: a main arc and a sub arc over a full background circle.
 * Synchronized setters clamp both values to 0..maxProgress and invalidate, and onDraw turns each
 * value into a sweep angle starting at 12 o'clock. The inner ProgressRing holds the three paints,
 * the fill or stroke style and the drawing rect, which onSizeChanged recomputes from the new size
 * and either a fixed inset or the padding. ProgressTimer keeps a running flag and a TimerTask, and
 * its stop resets the maximum and both progress values.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.android.droi.searchbox.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ProgressHandler;

public class CircleProgress extends View {

    public int mainProgress;	// main progress
    public int subProgress;		// sub progress
    public int maxProgress;
    public ProgressRing ring;
    public ProgressTimer timer;
    public Drawable background;
    /**
     * Animation state holder. Its handler is built with both this timer and the enclosing view.
     * stop returns early unless running is set, so repeated calls reset progress only once.
     */
    public class ProgressTimer {
        class ProgressTask extends TimerTask{
            @Override
            public void run() {
            }
        }
        public Handler handler = new ProgressHandler(this, CircleProgress.this);
        public boolean running;
        public Timer timer;
        public ProgressTask task;
        public int savedMaxProgress;
        public int interval;
        public float animationProgress;
        public ProgressTimer(){
            this.running = false;
            this.timer = new Timer();
            this.savedMaxProgress = 0;
            this.interval = 50;
            this.animationProgress = 0;
        }
        public synchronized void stop(){
            if(!this.running)return;
            this.running = false;
            // Restores the maximum from savedMaxProgress (0 from the constructor) before zeroing
            // both values. Each setter invalidates, so the view redraws with empty arcs.
            setMaxProgress(CircleProgress.this, this.savedMaxProgress);
            CircleProgress.this.setMainProgress(0);
            CircleProgress.this.setSubProgress(0);
            // A cancelled TimerTask cannot be scheduled again on a Timer. Clearing the reference
            // leaves no stale task behind.
            if(this.task != null){
                this.task.cancel();
                this.task = null;
            }
        }
    }

    public CircleProgress(Context context) {
        super(context);
        this.initialize();
    }

    /**
     * Shared by both constructors. It creates the ring before anything reads it and sets the
     * default range 0..100, which the attribute constructor then overrides from XML.
     */
    public final void initialize(){
        this.ring = new ProgressRing();
        this.timer = new ProgressTimer();
        this.maxProgress = 100;
        this.mainProgress = 0;
        this.subProgress = 0;
    }

    /**
     * Static accessor pair taking the view. setMaxProgress returns the stored value but neither
     * re-clamps the current progress values nor invalidates, so the setters must be called
     * afterwards if either is needed.
     */
    public static int getMaxProgress(CircleProgress progress){
        return progress.maxProgress;
    }

    public synchronized int getMainProgress(){
        return this.mainProgress;
    }

    public synchronized int getSubProgress(){
        return this.subProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full 360-degree background circle is drawn only when the view has no background
        // drawable, as cached by the last onMeasure.
        if(this.background == null){  //画背景
            canvas.drawArc(this.ring.bounds, 0, 360, this.ring.filled, this.ring.backgroundPaint);
        }
        // Example: subProgress 25 of maxProgress 100 gives 90 degrees, starting at -90, so the arc
        // runs from 12 to 3 o'clock. The sub arc is drawn first so that the main arc covers it
        // wherever they overlap.
        float subNewAngle = (float)this.subProgress / (float)this.maxProgress * 360.0F;
        canvas.drawArc(this.ring.bounds, this.ring.startAngle, subNewAngle, this.ring.filled, this.ring.subPaint);
        float mainNewAngle = (float)this.mainProgress / (float)this.maxProgress * 360.0F;
        canvas.drawArc(this.ring.bounds, this.ring.startAngle, mainNewAngle, this.ring.filled, this.ring.mainPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size feeds both dimensions, so the view tends to be square.
        // Example: a width of EXACTLY 300 and a height of AT_MOST 200 resolve to 300 by 200.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Caching the background here makes onDraw's background-circle decision follow the most
        // recent measure pass.
        this.background = this.getBackground();
        if(this.background != null)
            widthSize = this.background.getMinimumWidth();
        int width = resolveSize(widthSize, widthMeasureSpec);
        int height = resolveSize(widthSize, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight,
                                 int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // The ring always exists here because both constructors call initialize.
        this.ring.updateBounds(newWidth, newHeight);
    }

    /**
     * Example: with maxProgress 100, setMainProgress(150) stores 100 and -5 stores 0. The method
     * is synchronized together with the getter, so readers on other threads see a clamped value.
     */
    public synchronized void setMainProgress(int progress){
        mainProgress = progress;
        if(mainProgress < 0)
            mainProgress = 0;
        if(mainProgress > maxProgress)
            mainProgress = maxProgress;
        invalidate();
    }

    public synchronized void setSubProgress(int progress){
        subProgress = progress;
        if(subProgress < 0)
            subProgress = 0;
        if(subProgress > maxProgress)
            subProgress = maxProgress;
        invalidate();
    }

    public static int setMaxProgress(CircleProgress progress, int value){
        progress.maxProgress = value;
        return value;
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
        // Attributes are read by styleable index: 2 is the maximum (default 100), 0 is filled
        // (default true), 4 is the stroke width (default 10), 3 is the progress color and 1 is the
        // inset (default 0).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        maxProgress = a.getInteger(2, 100);
        boolean filled = a.getBoolean(0, true);
        int strokeWidth = a.getInt(4, 10);
        this.ring.setFilled(filled);
        // The stroke width is applied only when the ring is not filled. A filled ring keeps stroke
        // width 0, so updateBounds then insets by half of 0.
        if(!filled)
            this.ring.setStrokeWidth(strokeWidth);
        int progressColor = a.getColor(3, 0xFFFFCC00);
        this.ring.setProgressColor(progressColor);
        // The inset is set before any size change, so the first bounds computation already uses
        // it.
        this.ring.inset = a.getInt(1, 0);
        // A TypedArray must be recycled after reading so it can be reused.
        a.recycle();
    }

    /**
     * An inner class, so it can read the enclosing view's resources and padding.
     */
    class ProgressRing {
        public int inset;		// inset
        public int strokeWidth;
        public int color;
        public boolean filled;
        public RectF bounds;	// size of rectangle
        public int startAngle;	// start drawing angle, 0 is at x axis
        public Paint mainPaint;	// main progress paint object
        public Paint subPaint;	// sub progress paint object
        public Paint backgroundPaint;

        public ProgressRing(){
            this.bounds = new RectF();
            this.filled = true;
            this.inset = 0;
            this.strokeWidth = 0;
            this.color = 0xFFFFCC00;
            this.startAngle = -90;	// 12 o'clock at North

            // configure main paint
            this.mainPaint = new Paint();
            this.mainPaint.setAntiAlias(true);
            this.mainPaint.setStyle(Paint.Style.FILL);
            this.mainPaint.setStrokeWidth(this.strokeWidth);
            this.mainPaint.setColor(this.color);

            // configure sub paint
            this.subPaint = new Paint();
            this.subPaint.setAntiAlias(true);
            this.subPaint.setStyle(Paint.Style.FILL);
            this.subPaint.setStrokeWidth(this.strokeWidth);
            this.subPaint.setColor(this.color);
            this.backgroundPaint = new Paint();
            this.backgroundPaint.setAntiAlias(true);
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setStrokeWidth(this.strokeWidth);
            // The background color comes from a resource, so it does not change with
            // setProgressColor.
            this.backgroundPaint.setColor(getResources().getColor(2131100649));
        }

        /**
         * Only the main paint takes the given color. The sub paint always takes a fixed resource
         * color, whatever the argument.
         */
        public void setProgressColor(int progressColor){
            this.mainPaint.setColor(progressColor);
            this.subPaint.setColor(getResources().getColor(2131100026));
        }

        public void setStrokeWidth(int value){
            this.strokeWidth = value;
            this.mainPaint.setStrokeWidth(this.strokeWidth);
            this.subPaint.setStrokeWidth(this.strokeWidth);
            this.backgroundPaint.setStrokeWidth(this.strokeWidth);
        }

        public void setFilled(boolean value){
            // onDraw passes filled as drawArc's useCenter. Filled arcs therefore become pie
            // wedges, while stroked arcs are outline strokes without the lines to the center.
            this.filled = value;
            if(this.filled){
                this.mainPaint.setStyle(Paint.Style.FILL);
                this.subPaint.setStyle(Paint.Style.FILL);
                this.backgroundPaint.setStyle(Paint.Style.FILL);
            } else {
                this.mainPaint.setStyle(Paint.Style.STROKE);
                this.subPaint.setStyle(Paint.Style.STROKE);
                this.backgroundPaint.setStyle(Paint.Style.STROKE);
            }
        }

        public void updateBounds(int width, int height) {
            // Half the stroke is inset on every side because a stroke straddles its path. Example:
            // width 200, no inset, padding 10 and stroke 10 give a horizontal range of 15..185. A
            // nonzero inset replaces the padding entirely.
            if(this.inset != 0){
                this.bounds.set(
                        this.inset + this.strokeWidth/2,
                        this.inset + this.strokeWidth/2,
                        width - this.strokeWidth/2 - this.inset,
                        height - this.strokeWidth/2 - this.inset);
            } else {
                int paddingleft = getPaddingLeft();
                int paddingright = getPaddingRight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                this.bounds.set(paddingleft+this.strokeWidth/2, paddingTop+this.strokeWidth/2, width-paddingright-this.strokeWidth/2, height-paddingBottom-this.strokeWidth/2);
            }
        }
    }
}
