/*
 * Delivers an activity result to the fragment that is waiting for it. It polls the first
 * LaunchedFragmentInfo from fragmentManager.C, looks up the fragment by that record's who key, and
 * passes on the stored request code with two values read from the result.
 */
package unnamed;

import android.util.Log;

import androidx.novel.activity.result.ActivityResult;
import androidx.novel.fragment.app.Fragment;
import androidx.novel.fragment.app.FragmentManager;

public class FragmentActivityResultListener implements ActivityResultReceiver {
    public final FragmentManager fragmentManager;

    /**
     * @param o The new activity result
     */
    @Override
    public void onActivityResult(Object o) {
        // The cast throws ClassCastException if anything other than an ActivityResult is passed
        // in.
        ActivityResult activityResult = (ActivityResult) o;
        final FragmentManager.LaunchedFragmentInfo pendingFragmentActivityResult =
                fragmentManager.C.pollFirst();
        // When no record is waiting, the result is logged and dropped.
        if (pendingFragmentActivityResult == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        final String who = pendingFragmentActivityResult.b;
        final int requestCode = pendingFragmentActivityResult.c;
        Fragment f = fragmentManager.c.d(who);
        // If no fragment matches the who key, the result is dropped after a warning.
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment "
                    + who);
            return;
        }
        f.a(requestCode, activityResult.b(), activityResult.a());
    }

    public FragmentActivityResultListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
