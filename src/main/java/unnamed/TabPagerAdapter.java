/*
 * Fragment pager adapter over a given list that forces NewsTabFragment2 pages to be rebuilt and
 * titles each page "test" followed by its index.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends BaseFragmentPagerAdapter<Fragment> {

    public TabPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so the pager drops and recreates these pages on a data
        // change; only the exact class matches, not subclasses.
        if (object.getClass().getName().equals(NewsTabFragment2.class.getName())) {
            return -2;
        }
        return super.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "test" + position;
    }
}
