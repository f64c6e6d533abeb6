/*
 * Mutable holder for a fragment, its added and detached flags, its parent fragment and two
 * managers.
 */
package unnamed;

import androidx.novel.fragment.app.Fragment;

public class FragmentRecord {
    public Fragment fragment;
    public boolean isAdded;
    public boolean isDetached;
    public VideoCardItem manager;
    public Fragment parentFragment;
    public VideoCardItem childManager;
}
