/*
 * Looks up views inside a fragment's root view, kept in the fragment's field I, and reports
 * whether that root exists yet.
 */
package unnamed;

import android.view.View;

import androidx.novel.fragment.app.Fragment;

public class FragmentViewFinder extends FragmentViewHost {

    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public View findViewById(int id) {
        // A lookup made before the fragment has a view throws instead of returning null; callers
        // that may run early can check hasView first.
        if (this.fragment.I == null) {
            throw new IllegalStateException(Strings.newBuilder("Fragment ").append(this.fragment).append(" does not have a view").toString());
        } else {
            return this.fragment.I.findViewById(id);
        }
    }

    @Override
    public boolean hasView() {
        return this.fragment.I != null;
    }
}
