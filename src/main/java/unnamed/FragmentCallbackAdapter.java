/*
 * Calls F() on the fragment given at construction for every attach reported here; the attached
 * fragment f is not checked.
 */
package unnamed;

import androidx.novel.fragment.app.Fragment;
import androidx.novel.fragment.app.FragmentManager;

public class FragmentCallbackAdapter implements FragmentAttachListener {
    public final Fragment fragment;

    public FragmentCallbackAdapter(FragmentManager fm, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f) {
        fragment.F();
    }

}
