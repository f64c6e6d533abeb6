/*
 * Serves a fixed list of prebuilt fragments as ViewPager2 pages and uses each fragment's hashCode
 * as its page id. createFragment records every fragment it hands out in a cache keyed by that
 * hash, and containsItem answers from the same cache, so both sides must derive the id the same
 * way.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public CommonFragmentPagerAdapter(@NonNull Fragment fragmentActivity, List<Fragment> list) {
        super(fragmentActivity);
        fragments = list;
    }

    @Override
    public boolean containsItem(long itemId) {
        // getItemId widens an int hashCode to long, so casting back to int gives the exact cache
        // key again.
        return fragmentCache.indexOfKey((int) itemId) >= 0;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        fragmentCache.put(fragments.get(position).hashCode(), fragments.get(position));
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

}
