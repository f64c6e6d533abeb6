/*
 * Draws a seek bar by hand: a rounded track, an optional secondary bar, a progress bar that starts
 * at the track's left end, and a thumb, all sized from measurements taken at layout. setThumb and
 * setProgressDrawable only store drawables, and onDraw places them from the shared pixel offsets
 * progressWidth and secondaryWidth. setProgress and setSecondaryProgress turn a value into an
 * offset on the next global layout. Touch input moves progressWidth directly, and
 * updateProgressFromOffset turns it back into the value that getProgress returns. Touch stays off
 * until setTouch(true), and the listener gets start, change and stop calls.
 */
package com.pelnefen.sandbox.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.pelnefen.sandbox.download.R;
import com.mgc.leto.game.base.trace.LetoTrace;

public class SelfSeekBarView extends SeekBar {
    /**
     * Drawables that onDraw paints; a null track or bar drawable falls back to a paint or a
     * gradient. These fields have no initializers, so values stored by the overridden setters
     * while the superclass constructor runs are kept; fields with initializers are reassigned
     * after it returns.
     */
    private Drawable backgroundDrawable, progressDrawable, secondaryDrawable, thumbDrawable;
    /**
     * Eight radii, in pairs for the top-left, top-right, bottom-right and bottom-left corners, as
     * Path.addRoundRect reads them.
     */
    private float[] backgroundRadii;
    /**
     * Only the left corners are rounded, so the bar's leading end is square.
     */
    private float[] progressRadii;
    private int halfThumbWidth;
    /**
     * android:maxHeight from XML; 0 lets onMeasure set the track height from the thumb.
     */
    private int maxHeightAttr;
    /**
     * 进度条的背景色
     */
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint secondaryPaint;
    /**
     * These paths are reset and rebuilt on every draw.
     */
    private Path backgroundPath;
    private Path progressPath;
    private Path secondaryPath;

    /**
     * 进度条的高度 默认是Thumbheight的1/2
     */
    private int trackHeight;

    /**
     * 进度条的宽度
     */
    private int progressWidth = 0;
    /**
     * 进度条的圆角半径
     */
    private float roundRadius = 20;
    /**
     * 进度条的矩形
     */
    private RectF progressRect = new RectF();

    /**
     * 进度条的背景颜色
     */
    private String startColorName = "#ff00ff";
    /**
     * 第二进度条的颜色
     */
    private String endColorName = "#00ffff";

    /**
     * Colors of the default progress gradient, spread from left to right when no progress drawable
     * is set.
     */
    private int gradientColors[] = {Color.parseColor("#19ffff00"), Color.parseColor("#66ffff00"),
            Color.parseColor("#BFffff00"), Color.parseColor("#FFffff00")};

    private ViewTreeObserver treeObserver;
    /**
     * Set to this view in initAttributes; passed as the SeekBar argument of every listener
     * callback.
     */
    private SelfSeekBarView selfView;
    /**
     * Does nothing, so the touch code can call it before any listener is set.
     */
    private SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };

    private int thumbWidth;//滑块宽度
    private int thumbHeight;//滑块高度

    //x,y轴以及view的宽高
    private int viewWidth;
    /**
     * Both come from the measured size in the global layout callbacks and stay 0 until the first
     * layout.
     */
    private int viewHeight;
    /**
     * Last touch point; ACTION_MOVE measures its delta from here and then replaces it.
     */
    private float lastTouchX;
    private float lastTouchY;
    private int savedMinimumHeight;
    /**
     * Pixel length of the secondary bar; onDraw skips the bar while it is 0.
     */
    private int secondaryWidth = 0;
    private boolean interactiveFlag = false;
    /**
     * While this holds 144470, dragging keeps progressWidth on the track; any other value lets the
     * offset run that many pixels past either end.
     */
    private int noLimitValue = 144470;
    private float touchSlop = 20;//滑动判定阀值
    /**
     * The finger's delta is divided by this, so 0.9 moves the thumb about 11% farther than the
     * finger.
     */
    private float dragRatio = .9f;//滑动系数
    private int maxValue = 100;//最大进度值
    /**
     * Value that getProgress reports, held apart from SeekBar's own progress.
     */
    private int progressValue = 0;//当前进度值
    private int lastProgressValue = 0;//上次进度值

    /**
     * Static accessors that read or write one instance field; the layout callbacks read values
     * through them.
     */
    public static SelfSeekBarView getSelf(SelfSeekBarView view) {
        return view.selfView;
    }

    public static int getViewWidth(SelfSeekBarView view) {
        return view.viewWidth;
    }

    public static int getProgressWidth(SelfSeekBarView view) {
        return view.progressWidth;
    }

    public static int getThumbWidth(SelfSeekBarView view) {
        return view.thumbWidth;
    }

    public static int getMaxValue(SelfSeekBarView view) {
        return view.maxValue;
    }

    public static Drawable getThumbDrawable(SelfSeekBarView view) {
        return view.thumbDrawable;
    }


    /**
     * Each setter returns the value it wrote.
     */
    public static int setViewWidth(SelfSeekBarView selfSeekBarView, int viewWidth) {
        selfSeekBarView.viewWidth = viewWidth;
        return viewWidth;
    }

    public static int setViewHeight(SelfSeekBarView selfSeekBarView, int viewHeight) {
        selfSeekBarView.viewHeight = viewHeight;
        return viewHeight;
    }

    public static int setProgressWidth(SelfSeekBarView selfSeekBarView, int progressWidth) {
        selfSeekBarView.progressWidth = progressWidth;
        return progressWidth;
    }

    public static int setSecondaryWidth(SelfSeekBarView selfSeekBarView, int secondaryWidth) {
        selfSeekBarView.secondaryWidth = secondaryWidth;
        return secondaryWidth;
    }

    /**
     * Each constructor lets SeekBar build first, then reads the custom attributes and sets up
     * paints and paths.
     */
    public SelfSeekBarView(Context context) {
        super(context);
        initAttributes(null);
    }

    @Override
    public synchronized int getProgress() {
        // SeekBar's stored progress is not read; the value comes from setProgress or from a touch
        // offset.
        return progressValue;
    }

    public SelfSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SelfSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * 初始化自定义属性
     *
     * @param attrs
     */
    public void initAttributes(AttributeSet attrs) {
        // The typed array is recycled right after the four reads; any attribute left out gives 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.letoSeekbarView);
        maxHeightAttr = typedArray.getDimensionPixelSize(R.styleable.letoSeekbarView_android_maxHeight, 0);
        roundRadius = typedArray.getDimension(R.styleable.letoSeekbarView_leto_roundRadius, 0);
        thumbWidth = typedArray.getDimensionPixelSize(R.styleable.letoSeekbarView_leto_thumbWidth, 0);
        thumbHeight = typedArray.getDimensionPixelSize(R.styleable.letoSeekbarView_leto_thumbHeight, 0);
        typedArray.recycle();
        // A size of 0 falls back to the thumb drawable's minimum size, so setThumb must already
        // have stored a thumb by this point.
        if (thumbWidth == 0)
            thumbWidth = thumbDrawable.getMinimumWidth();
        if (thumbHeight == 0)
            thumbHeight = thumbDrawable.getMinimumHeight();
        selfView = SelfSeekBarView.this;
        treeObserver = selfView.getViewTreeObserver();
        // Records the measured size after the first layout and then removes itself, so it runs
        // once.
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LetoTrace.d("SelfSeekBarView", "onGlobalLayout");
                SelfSeekBarView.getSelf(SelfSeekBarView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewWidth = SelfSeekBarView.getSelf(SelfSeekBarView.this).getMeasuredWidth();
                viewHeight = SelfSeekBarView.getSelf(SelfSeekBarView.this).getMeasuredHeight();
            }
        });
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor(startColorName));

        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setColor(Color.parseColor(endColorName));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPath = new Path();
        progressPath = new Path();
        secondaryPath = new Path();

        // roundRadius comes from the attribute with a default of 0, which gives square corners.
        backgroundRadii = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius,};
        progressRadii = new float[]{roundRadius, roundRadius, 0, 0, 0, 0, roundRadius, roundRadius,};

        // Starts from the minimum height in force at this point; setMinimumHeight keeps it
        // current.
        savedMinimumHeight = getMinimumHeight();
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Replaces the listener that the touch code calls; SeekBar's own listener slot is not set.
        progressListener = listener;
    }

    @Override
    public void setThumb(Drawable thumb) {
        // The thumb is not handed to SeekBar; onDraw sets its bounds and draws it.
        this.thumbDrawable = thumb;
    }

    @Override
    public void setThumbOffset(int thumbOffset) {
    }

    @Override
    public synchronized void setProgress(final int progress) {
        // A max of 0 counts as 100, so a bar with max 0 reads progress 50 as half way.
        maxValue = this.getMax() == 0 ? 100 : this.getMax();
        // Returning early on an equal value avoids adding another layout listener and redraw.
        if (progressValue == progress)
            return;
        // Stored before the range check, so getProgress returns a value above max even though no
        // offset is drawn for it.
        progressValue = progress;
        if (maxValue == 0 || progress > maxValue) {
            LetoTrace.d("SelfSeekBarView", "maxProgress:" + maxValue + ", progress:" + progress);
            return;
        }
        treeObserver = getViewTreeObserver();
        // The measured width is only known after layout, so the work waits for the next global
        // layout, which requestLayout below brings about also when the view is laid out already.
        // Each call adds a new listener, and each listener removes itself so it runs once.
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LetoTrace.d("SelfSeekBarView", "setProgress onGlobalLayout");
                SelfSeekBarView.getSelf(SelfSeekBarView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //布局完成后重新取宽度计算progressWidth
                viewWidth = SelfSeekBarView.getSelf(SelfSeekBarView.this).getMeasuredWidth();
                // Width available to the thumb times progress over max. Example: viewWidth 540,
                // thumbWidth 40, progress 50, max 100 gives 500 * 50 / 100 = 250.
                progressWidth = (SelfSeekBarView.getViewWidth(SelfSeekBarView.this) - SelfSeekBarView.getThumbWidth(SelfSeekBarView.this))
                        * progress / SelfSeekBarView.getMaxValue(SelfSeekBarView.this);
                // Only marks the thumb drawable for redraw; invalidate below redraws the whole
                // view.
                SelfSeekBarView.this.invalidateDrawable(thumbDrawable);
                // Rebuilding the value from the offset can drop it by one through integer
                // truncation: width 543, thumb 40, progress 33 gives offset 165, and 165 * 100 /
                // 503 = 32.
                updateProgressFromOffset(progressWidth);
                SelfSeekBarView.this.invalidate();
            }
        });
        requestLayout();
    }

    @Override
    public synchronized void setSecondaryProgress(final int secondaryProgress) {
        final int progress = secondaryProgress;
        maxValue = this.getMax() == 0 ? 100 : this.getMax();
        // A value of 0 or less, or above max, is ignored, and secondaryWidth keeps its old length.
        if (maxValue == 0 || secondaryProgress > maxValue || secondaryProgress <= 0)
            return;
        treeObserver = getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SelfSeekBarView.getSelf(SelfSeekBarView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //布局完成后重新取宽度计算secondaryWidth
                viewWidth = SelfSeekBarView.getSelf(SelfSeekBarView.this).getMeasuredWidth();
                // Same scale as progressWidth: viewWidth 540, thumbWidth 40, value 80 of 100 gives
                // 500 * 80 / 100 = 400.
                secondaryWidth = (SelfSeekBarView.getViewWidth(SelfSeekBarView.this) - SelfSeekBarView.getThumbWidth(SelfSeekBarView.this))
                        * progress / SelfSeekBarView.getMaxValue(SelfSeekBarView.this);
                SelfSeekBarView.this.invalidate();
            }
        });
        requestLayout();
    }

    public void setTouch(boolean touch) {
        // Starts false, so onTouchEvent ignores every event until this is called with true.
        this.touchEnabled = touch;
    }

    private boolean touchEnabled = false;

    @Override
    public void setProgressDrawable(Drawable d) {
        final Drawable progressDrawable = d;
        // A layer list is split by the platform's layer ids; a missing layer leaves the drawable
        // stored before, which may be null.
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
            Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
            if (background != null)
                backgroundDrawable = background;
            // The secondary and progress layers may be any drawable, such as the clip or scale
            // layers of the platform's seek bar.
            Drawable secondaryDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
            if (secondaryDrawable != null) {
                this.secondaryDrawable = secondaryDrawable;
                // 10000 is the maximum level of a clip or scale layer, so the whole layer shows;
                // the visible length comes from the clip path in onDraw.
                this.secondaryDrawable.setLevel(10000);
            }
            Drawable clipDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (clipDrawable != null) {
                this.progressDrawable = clipDrawable;
                this.progressDrawable.setLevel(10000);
            }
        } else {
            // A single drawable serves as track, secondary bar and bar alike, each clipped to its
            // own path in onDraw.
            this.backgroundDrawable = progressDrawable;
            this.secondaryDrawable = progressDrawable;
            this.progressDrawable = progressDrawable;
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        halfThumbWidth = thumbWidth / 2;
        // Without maxHeight the track is half the thumb height: thumbHeight 40 gives trackHeight
        // 20.
        trackHeight = maxHeightAttr == 0 ? thumbHeight / 2 : maxHeightAttr;
        int w = getMeasuredWidth() < getMinimumWidth() ? getMinimumWidth() : getMeasuredWidth();
        int h = getMeasuredHeight() < getMinimumHeight() ? getMinimumHeight() : getMeasuredHeight();
        // The view is at least as tall as the thumb, so the thumb is not cut off.
        if (h < thumbHeight)
            h = thumbHeight;
        // maxHeight above the view height is reduced: maxHeight 80 in a 60-pixel view gives
        // trackHeight 60.
        if (maxHeightAttr > h)
            trackHeight = h;
        setMeasuredDimension(w, h);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        //首先画背景
        canvas.save();
        backgroundPath.reset();
        // The track spans from half a thumb width in from each end and is centred vertically:
        // viewHeight 60 and trackHeight 20 give top 20, bottom 40.
        backgroundPath.addRoundRect(new RectF(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), (viewWidth - thumbWidth / 2),
                (viewHeight / 2 + trackHeight / 2)),
                backgroundRadii, Path.Direction.CW);
        // Without a drawable the path is filled with a paint; with one, the canvas is clipped to
        // the rounded path so the drawable's corners follow the radii.
        if (backgroundDrawable == null) {
            canvas.drawPath(backgroundPath, backgroundPaint);
        } else {
            canvas.clipPath(backgroundPath);
            backgroundDrawable.setBounds(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), (viewWidth - thumbWidth / 2),
                    (viewHeight / 2 + trackHeight / 2));
            backgroundDrawable.draw(canvas);
        }
        canvas.restore();
        // 第二进度
        if (secondaryWidth > 0) {
            canvas.save();
            secondaryPath.reset();
            // Spans from the track start to secondaryWidth plus half the thumb height, with the
            // track's rounded corners.
            secondaryPath.addRoundRect(new RectF(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), (secondaryWidth + thumbHeight / 2),
                    (viewHeight / 2 + trackHeight / 2)),
                    backgroundRadii, Path.Direction.CW);
            if (secondaryDrawable == null) {
                canvas.drawPath(secondaryPath, secondaryPaint);

            } else {
                canvas.clipPath(secondaryPath);
                secondaryDrawable.setBounds(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), (secondaryWidth + thumbHeight / 2),
                        (viewHeight / 2 + trackHeight / 2));
                secondaryDrawable.draw(canvas);
            }
            canvas.restore();
        }
        canvas.save();
        progressPath.reset();
        // Spans from the track start to progressWidth plus half the thumb height, rounded only on
        // the left.
        progressRect.set(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), progressWidth + thumbHeight / 2
                , (viewHeight / 2 + trackHeight / 2));
        progressPath.addRoundRect(progressRect,
                progressRadii, Path.Direction.CW);
        if (progressDrawable != null) {
            canvas.clipPath(progressPath);
            progressDrawable.setBounds(thumbWidth / 2, (viewHeight / 2 - trackHeight / 2), progressWidth + thumbHeight / 2
                    , (viewHeight / 2 + trackHeight / 2));
            progressDrawable.draw(canvas);
        } else {
            // The gradient runs from x 0 to progressWidth, so it stretches with the bar; CLAMP
            // repeats the edge colors outside that range.
            LinearGradient gradient = new LinearGradient(0, 0, progressWidth, 0, gradientColors, null, Shader.TileMode.CLAMP);
            progressPaint.setShader(gradient);
            canvas.drawPath(progressPath, progressPaint);
        }
        canvas.restore();
        /*画出滑块*/
        thumbDrawable.setBounds(progressWidth + 0, (viewHeight / 2 - thumbHeight / 2), thumbWidth + progressWidth
                , (viewHeight / 2 + thumbHeight / 2));
        thumbDrawable.draw(canvas);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        savedMinimumHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it passes to the parent.
        if (!touchEnabled)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Centres the thumb under the finger: x 100 with thumbWidth 40 gives offset 80,
                // kept between 0 and viewWidth - thumbWidth.
                progressWidth = (int) (lastTouchX - thumbWidth / 2);
                if (progressWidth <= 0)
                    progressWidth = 0;
                else if (progressWidth >= viewWidth - thumbWidth)
                    progressWidth = viewWidth - thumbWidth;
                // A press reports start but no progress change; ACTION_MOVE and ACTION_UP report
                // changes.
                progressListener.onStartTrackingTouch(selfView);
                SelfSeekBarView.this.invalidateDrawable(thumbDrawable);
                updateProgressFromOffset(progressWidth);
                break;
            case MotionEvent.ACTION_MOVE:
                float mRawMoveX = event.getX() - lastTouchX;
                float mRawMoveY = event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Only moves more horizontal than vertical, and with a vertical step under
                // touchSlop, move the thumb.
                if (Math.abs(mRawMoveX) > Math.abs(mRawMoveY)) {//表示为水平滑动
                    if (Math.abs(mRawMoveY) < touchSlop) {
                        // The offset grows by the delta over dragRatio: a 9-pixel move adds 10
                        // pixels.
                        progressWidth = (int) (progressWidth + (mRawMoveX / dragRatio));
                        // With the default noLimitValue the offset stays on the track; otherwise
                        // it may go past either end by noLimitValue.
                        if (progressWidth <= 0 && noLimitValue == 144470) {
                            progressWidth = 0;
                        } else if (progressWidth >= viewWidth - thumbWidth && noLimitValue == 144470) {
                            progressWidth = viewWidth - thumbWidth;
                        } else if (noLimitValue != 144470 && progressWidth <= -noLimitValue) {
                            progressWidth = -noLimitValue;
                        } else if (noLimitValue != 144470 && progressWidth >= (viewWidth - thumbWidth + noLimitValue)) {
                            progressWidth = (viewWidth - thumbWidth + noLimitValue);
                        }
                        SelfSeekBarView.this.invalidateDrawable(thumbDrawable);
                        updateProgressFromOffset(progressWidth);
                        progressListener.onProgressChanged(selfView, getProgress(), true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger fixes the value from the last offset and sends a final change
                // before stop.
                updateProgressFromOffset(progressWidth);
                progressListener.onProgressChanged(selfView, getProgress(), true);
                progressListener.onStopTrackingTouch(selfView);
                break;
            // A cancel leaves the last offset and value as they are and sends no stop call.
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // The event also goes to SeekBar's own handling, whose result is returned.
        return super.onTouchEvent(event);
    }

    /**
     * Scales a thumb offset back to a value: offset 250 on a 500-pixel span with max 100 gives 50.
     * viewWidth must exceed thumbWidth, or the integer division throws ArithmeticException.
     */
    public void updateProgressFromOffset(int offset) {
        progressValue = offset * maxValue / (viewWidth - thumbWidth);
        if (lastProgressValue != progressValue) {
            getProgress();
        }
        lastProgressValue = progressValue;
    }
}
