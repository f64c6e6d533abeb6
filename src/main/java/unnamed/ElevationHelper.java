/*
 * Static elevation helpers for Lollipop and later views. They set the view outline from its
 * bounds, inflate a state-list animator named by the stateListAnimator attribute, and build an
 * app-bar animator. That animator drops elevation to 0 while the bar is liftable but not lifted,
 * and raises it to the given elevation otherwise.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

@RequiresApi(VERSION_CODES.LOLLIPOP)
public class ElevationHelper {
    /**
     * Holds one attribute, so the TypedArray below reads it at index 0.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

    public static void setBoundsOutline(final View target) {
        target.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attributeSet, int defaultStyle, int defaultStyleRes) {
        final Context context = view.getContext();
        TypedArray attrs = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, STATE_LIST_ANIMATOR_ATTRS, defaultStyle, defaultStyleRes);
        try {
            // The view's animator is only replaced when the attribute or style supplies one. The
            // finally block recycles the TypedArray even if inflation throws.
            if (attrs.hasValue(0)) {
                StateListAnimator stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context, attrs.getResourceId(0, 0));
                view.setStateListAnimator(stateListAnimator);
            }
        } finally {
            attrs.recycle();
        }
    }

    public static void applyAppBarElevation(View target, float elevation) {
        int duration = target.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        final StateListAnimator stateListAnimator = new StateListAnimator();
        // A negated attribute id requires that state to be absent, so this set matches an enabled,
        // liftable view that is not lifted, and it animates elevation to 0.
        int[] enabledAndNotLiftedState = {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted};
        stateListAnimator.addState(
                enabledAndNotLiftedState,
                ObjectAnimator.ofFloat(target, "elevation", 0).setDuration(duration));

        // StateListAnimator uses the first state set that matches, so this broader enabled entry
        // must come after the more specific one; an enabled view that is lifted or not liftable
        // gets the given elevation.
        int[] enabledState = {android.R.attr.enabled};
        stateListAnimator.addState(
                enabledState,
                ObjectAnimator.ofFloat(target, "elevation", elevation).setDuration(duration));

        // Otherwise, default elevation.
        int[] defaultState = new int[0];
        // An empty state set matches any state, for example a disabled view. Its zero duration
        // makes elevation jump to 0 at once.
        stateListAnimator.addState(defaultState, ObjectAnimator.ofFloat(target, "elevation", 0).setDuration(0));

        target.setStateListAnimator(stateListAnimator);
    }
}
