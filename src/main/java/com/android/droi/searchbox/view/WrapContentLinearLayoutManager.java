/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException and logs it;
 * all other behaviour is inherited.
 */
package com.android.droi.searchbox.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose data changes from other threads: a layout pass that finds
 * the adapter out of step is skipped instead of crashing; the next notify lays it out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            unnamed.SearchLog.e("WrapContentLinearLayoutManager", "onLayoutChildren: " + e);
        }
    }
}
