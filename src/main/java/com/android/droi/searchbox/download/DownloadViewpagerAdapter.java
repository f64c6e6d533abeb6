/*
 * Supplies the two pages of a ViewPager2: page 0 shows DownloadedFragment and any other position
 * shows DownloadListFragment2, with each page created as a new fragment when asked for.
 */
package com.android.droi.searchbox.download;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import unnamed.DownloadListFragment2;
import unnamed.DownloadedFragment;

public class DownloadViewpagerAdapter extends FragmentStateAdapter {
    public DownloadViewpagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        if(position==0){
            return new DownloadedFragment();
        } else {
            return new DownloadListFragment2();
        }
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at 2, matching the two branches of createFragment.
        return 2;
    }
}
