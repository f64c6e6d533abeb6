/*
 * Gives the lottery's fragments their component. generatedComponent returns the LotteryComponent
 * looked up from the fragment's context, and the static helpers forward to Hilt's own
 * FragmentComponentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The component manager of the lottery's Hilt fragments: their component is the lottery's
 * component of the application (LotteryComponent). The context wrappers are Hilt's own.
 */
public class FragmentComponentManager {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireContext throws while the fragment is not attached, so call this only after attach.
     */
    public Object generatedComponent() {
        return LotteryComponent.get(fragment.requireContext());
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, fragment);
    }

    /**
     * The cast expects Hilt to return an Activity; any other result throws ClassCastException.
     */
    public static Activity findActivity(Context context) {
        return (Activity) dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
    }
}
