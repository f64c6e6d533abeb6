/*
 * A transparent card that wraps one content view in a container placed at the top, centered
 * horizontally, and that moves itself with StackTaskTransform values. init creates the container,
 * and onMeasure sizes it to the card's size minus padding. getHitRect narrows hits to the
 * content's area. animateToProgress applies a target transform, and for non-positive durations it
 * sets the progress at once. animateEnter runs a staggered slide-in, where cards with more items
 * after them in the stack get a shorter delay and a longer duration. setConfig must be called
 * before either animation method, since both read the configuration.
 */
package overview.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import overview.misc.OverviewConfiguration;

import unnamed.OverviewCardClickListener;
import unnamed.EnterAnimationListener;
import unnamed.EnterParams;
import unnamed.ProgressUpdateListener;
import unnamed.StackTaskTransform;

public class OverviewCard extends FrameLayout{

    public ValueAnimator.AnimatorUpdateListener updateListener = new ProgressUpdateListener(this);
    public LinearLayout contentContainer;

    // dynamic
    public ObjectAnimator animator;
    public View content;
    public OverviewConfiguration config;
    public float taskProgress;

    public OverviewCard(Context context) {
        super(context);
        init(context);
    }

    public OverviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverviewCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        setBackgroundColor(0x0);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(contentContainer);
    }

    public void setConfig(OverviewConfiguration config) {
        this.config = config;
    }

    public void setContent(View content) {
        this.content = content;
        contentContainer.removeAllViews();
        if (this.content != null) {
            contentContainer.addView(this.content);
        }

        // The current progress is reapplied after the content changes; setTaskProgress itself only
        // stores the value.
        setTaskProgress(getTaskProgress());
    }

    public void setTaskProgress(float taskProgress) {
        this.taskProgress = taskProgress;
    }

    /**
     * 控制View被点击
     */
    public void setTouchEnabled(boolean enabled) {
        // Disabling removes the click listener entirely rather than ignoring clicks.
        setOnClickListener(!enabled ? null : new OverviewCardClickListener(this));
    }

    public void resetState() {
        StackTaskTransform.reset(this);
    }

    @Override
    public void getHitRect(Rect outRect) {
        // The result starts at this card's left and top plus the content's offset and is sized to
        // the content. content must be set, or this call throws NullPointerException.
        Rect contentOutRect = new Rect();
        content.getHitRect(contentOutRect);
        super.getHitRect(outRect);

        outRect.left += contentOutRect.left;
        outRect.top += contentOutRect.top;
        outRect.right = outRect.left + contentOutRect.width();
        outRect.bottom = outRect.top + contentOutRect.height();
    }

    public float getTaskProgress() {
        return taskProgress;
    }

    public void onRecycle() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Left plus right padding is taken from the width, and top plus bottom from the height.
        // Both specs are EXACTLY, so the container fills the padded area despite its WRAP_CONTENT
        // params.
        int numHeightPadding = getPaddingLeft() + getPaddingRight();
        int numVerticalPadding = getPaddingTop() + getPaddingBottom();
        contentContainer.measure(
                MeasureSpec.makeMeasureSpec(width - numHeightPadding, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - numVerticalPadding, MeasureSpec.EXACTLY));
        // The card takes the full spec sizes whatever its content measured.
        setMeasuredDimension(width, height);
    }

    public void animateTo(StackTaskTransform transform, int animationType) {
        // animationType is passed on as the duration, with no update listener.
        animateToProgress(transform, animationType, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void animateToProgress(StackTaskTransform targetTransform, int duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        targetTransform.applyToView(this, duration, config.enterInterpolator, false, true, updateListener);

        // Any earlier animator is stopped after the new transform is applied. Its listeners are
        // removed first, so cancel triggers none of them.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel(); // 取消动画
        }

        // With a zero or negative duration, the progress jumps straight to the target value.
        if (duration <= 0) {
            setTaskProgress(targetTransform.progress);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void animateEnter(EnterParams params) {
        StackTaskTransform viewTransform = params.transform;
        // Example: taskCount 5 and taskIndex 1 give 3. With duration 300, stagger 20 and delay
        // 100, the card animates for 360 ms after a 40 ms delay. Math.max keeps both values at
        // zero or above.
        int numItemsInStack = params.taskCount - params.taskIndex - 1;
        int taskViewDuration = Math.max(0, config.enterFromHomeDuration
                + numItemsInStack * config.enterFromHomeStaggerDelay);
        int delay = Math.max(0, config.enterFromHomeDelay
                - numItemsInStack * config.enterFromHomeStaggerDelay);
        // Scale is set immediately; only translationY is animated.
        setScaleX(viewTransform.scale);
        setScaleY(viewTransform.scale);

        animate().translationY(viewTransform.translationY)
                .setStartDelay(delay)
                .setInterpolator(config.decelerateQuintInterpolator)
                .setDuration(taskViewDuration)
                .setListener(new EnterAnimationListener(this, params))
                .start();

        // The card in params is reset right after the enter animation is started.
        params.card.resetState();
    }
}
