/*
 * Feeds a KdActivity's fragment and title lists to a pager. The count and the items come from the
 * fragment list, and each title comes from the title list at the same position.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.droi.searchbox.kd.KdActivity;

public class KdPagerAdapter extends FragmentPagerAdapter {

    public KdPagerAdapter(KdActivity kdActivity, FragmentManager fm) {
        super(fm);
        this.activity = kdActivity;
    }

    public final KdActivity activity;

    @Override
    public int getCount() {
        return KdActivity.getFragments(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) KdActivity.getFragments(activity).get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so the title list must be at least as long as the fragment
        // list.
        return (CharSequence) KdActivity.getTitles(activity).get(position);
    }
}
