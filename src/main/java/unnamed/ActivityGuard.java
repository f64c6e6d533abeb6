/*
 * Back handling for fragment hosts: the activity and fragment overloads pick the support or the
 * child FragmentManager and share one routine, so nested fragments are reached by calling it from
 * their parent fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands the back key to the shown fragments first: the last added visible fragment that is a
 * BackPressListener and consumes it wins; else the fragment back stack is popped. True when back
 * was handled there, so the activity or the parent fragment does not handle it again.
 */
public class ActivityGuard {

    public static boolean handleBackPressed(FragmentActivity activity) {
        return handleBackPressed(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPressed(Fragment fragment) {
        return handleBackPressed(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPressed(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        // Walks from the last fragment to the first, so the most recently added one is asked
        // first; hidden fragments and those returning false are passed over.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment instanceof BackPressListener
                    && ((BackPressListener) fragment).onBackPressed()) {
                return true;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            // popBackStack is only enqueued and runs later, but back already counts as handled.
            manager.popBackStack();
            return true;
        }
        return false;
    }
}
