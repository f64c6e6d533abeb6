/*
 * Holds the layout sizes, animation timings and interpolators used by the overview stack views,
 * read from the library's resources and the display metrics. The constructor loads the
 * interpolators once and then calls updateFromResources. updateFromResources can be called again
 * to refresh the resource-derived fields, for example after a configuration change, but it does
 * not reload the interpolators. Views read these public fields directly, so they see whatever the
 * last update wrote.
 */
package overview.misc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.tallalix.multiwindowlibrary.R;

public class OverviewConfiguration {

    // These properties are updated with respect to the current space the recents is being shown in
    public Rect screenRect = new Rect(); // must be updated to reflect the rect we want to draw tasks in

    public int stackScrollDuration;

    /// Animation configuration
    public int enterFromHomeDelay;
    public int enterFromHomeDuration;
    public int enterFromHomeStaggerDelay;
    public int stackInsetX;
    public int zMax;
    public int zMin;
    /**
     * This is read as a raw float from a dimen resource, not converted to pixels.
     */
    public float overscrollPercentage;
    public int stackTopPaddingPx;
    public int viewRemoveDuration;
    public int viewRemoveTranslationX;
    public Interpolator enterInterpolator;
    public Interpolator exitInterpolator;
    public Interpolator scrollInterpolator;
    public Interpolator decelerateQuintInterpolator;

    public OverviewConfiguration(Context context) {
        enterInterpolator     = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate);
        exitInterpolator      = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate);
        scrollInterpolator    = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate);
        decelerateQuintInterpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.decelerate_quint);

        // Update the configuration
        updateFromResources(context);
    }
    
    public void updateFromResources(Context context) {
        Resources res = context.getResources();

        // The space we want the task rect to fill
        DisplayMetrics dm = res.getDisplayMetrics();
        // The rect always starts at the origin and matches the full display size in pixels.
        screenRect.set(0, 0, dm.widthPixels, dm.heightPixels);

        stackScrollDuration = res.getInteger(R.integer.recents_animate_task_stack_scroll_duration);
        int width = res.getDisplayMetrics().widthPixels;
        int height = res.getDisplayMetrics().heightPixels;
        // Horizontal inset that centers a stack scaled to the multi window height
        int realHeight = res.getDimensionPixelOffset(R.dimen.multi_window_height);
        // Example: width 1080, height 1920 and multi_window_height 960 give realWidth 540 and
        // stackInsetX 270. Integer division truncates, and a zero display height would throw
        // ArithmeticException.
        int realWidth = width * realHeight / height;
        stackInsetX = (width - realWidth) / 2;
        zMin = res.getDimensionPixelSize(R.dimen.recents_task_view_z_min);
        zMax = res.getDimensionPixelSize(R.dimen.recents_task_view_z_max);

        TypedValue tmpValue = new TypedValue();
        // Passing true resolves resource references, so getFloat reads the final value.
        res.getValue(R.dimen.recents_stack_overscroll_percentage, tmpValue, true);
        overscrollPercentage = tmpValue.getFloat();
        stackTopPaddingPx = res.getDimensionPixelSize(R.dimen.recents_stack_top_padding);
        Log.e("mw_multi","OverviewConfiguration update taskStackTopPaddingPx= "+stackTopPaddingPx);
        enterFromHomeDelay = res.getInteger(R.integer.recents_animate_task_enter_from_home_delay);
        enterFromHomeDuration = res.getInteger(R.integer.recents_animate_task_enter_from_home_duration);
        enterFromHomeStaggerDelay = res.getInteger(R.integer.recents_animate_task_enter_from_home_stagger_delay);
        viewRemoveDuration = res.getInteger(R.integer.recents_animate_task_view_remove_duration);
        viewRemoveTranslationX = res.getDimensionPixelSize(R.dimen.recents_task_view_remove_anim_translation_x);
    }
    
    /**
     * The rect takes the full stack width and ends at stackHeight; stackInsetX and screenRect play
     * no part in it.
     */
    public void computeTaskRect(int stackWidth, int stackHeight, Rect taskRect) {
        // Tasks start at a fixed 64px offset from the top
        taskRect.set(0, 64, stackWidth , stackHeight);
    }
}
