/*
 * A FrameLayout that hosts one OverviewStackView for a TaskStack and relays its selection and
 * change events to an outer Callbacks listener. Each constructor builds an OverviewConfiguration
 * from the context, and setTaskStack shares it with the stack view it creates. During measuring,
 * the layout computes the stack's inset rect from that configuration and hands it to the stack
 * view before the children are measured.
 */
package overview.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import overview.misc.OverviewConfiguration;

import unnamed.TaskStack;

public class Overview extends FrameLayout implements OverviewStackView.Callbacks{
	public Callbacks callbacks;

    public OverviewStackView stackView;
    public TaskStack taskStack;
    public OverviewConfiguration config;

    public Overview(Context context) {
        super(context);
        initConfig(context);
    }

    public Overview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public Overview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Overview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initConfig(context);
    }

    public final void initConfig(Context context) {
        this.config = new OverviewConfiguration(context);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Each call removes the previous stack view and builds a new one, so this layout keeps a
     * single stack child. config must already exist, which every constructor ensures.
     */
    public void setTaskStack(TaskStack stack) {
        if (this.stackView != null) {
            removeView(this.stackView);
        }

        taskStack = stack;
        stackView = new OverviewStackView(getContext(), stack, config);
        stackView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stackView.setCallbacks(this);
        addView(stackView);
    }


    /* callbacks */
    @Override
    public void onTaskSelected(int index) {
        // With no listener registered, the event is dropped.
        if (callbacks != null) {
            callbacks.onTaskSelected(index);
        }
    }

    @Override
    public void onStackChanged() {
        if (callbacks != null) {
            callbacks.onStackChanged();
        }
    }

    /* views */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The inset is set before super.onMeasure so the stack view has it when it is measured.
        // Before setTaskStack there is no stack view to inset.
        if (this.stackView != null) {
            Rect stackRect = new Rect();
            config.computeTaskRect(width, height, stackRect);
            stackView.setStackInsetRect(stackRect);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface Callbacks {

        void onStackChanged();

        void onTaskSelected(int index);
    }

}
