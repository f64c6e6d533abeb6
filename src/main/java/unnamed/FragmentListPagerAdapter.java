/*
 * Adds nothing to BaseFragmentPagerAdapter; it fixes the page type to Fragment and passes the
 * manager and the page list straight through.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The browser video tab's pages: one fragment per video channel.
 */
public class FragmentListPagerAdapter extends BaseFragmentPagerAdapter<Fragment> {
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
