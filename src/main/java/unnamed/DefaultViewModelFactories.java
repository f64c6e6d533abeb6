/*
 * Both methods wrap the default factory they are given in the factory from LotteryComponent, found
 * from the activity or from the fragment's context.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The view model factories of the lottery's Hilt screens: LotteryComponent builds their view models. */
public final class DefaultViewModelFactories {
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return LotteryComponent.get(activity).viewModelFactory(delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        return LotteryComponent.get(fragment.requireContext()).viewModelFactory(delegate);
    }
}
