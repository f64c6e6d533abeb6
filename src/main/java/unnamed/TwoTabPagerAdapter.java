/*
 * Pager adapter with two fixed tabs, a DownloadedFragment and then a DownloadListFragment2, both
 * created once in the constructor; titles are kept index-aligned with the fragments.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwoTabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TwoTabPagerAdapter(FragmentManager fm) {
        super(fm);

        Fragment tab1 = new DownloadedFragment();
        Fragment tab2 = new DownloadListFragment2();

        fragments.add(tab1);
        fragments.add(tab2);

        titles.add("下载完成");
        titles.add("正在下载");
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new one; a position outside 0 to 1
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
