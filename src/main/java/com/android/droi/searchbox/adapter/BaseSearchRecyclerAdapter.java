/*
 * Maps a flat RecyclerView position onto groups held in a SparseArray, where each group may begin
 * with a banner row and a header row and end with a footer row. getItemCount adds up the group
 * sizes. getItemViewType and getDataByPosition walk the groups in ascending key order, subtracting
 * each group's size until the position falls inside one group, then resolve that group-relative
 * row to a banner, header, footer or list item. Subclasses fill the groups and bind the rows;
 * updateGroups swaps the whole set and refreshes the view, while the two clear methods empty it
 * without notifying.
 */
package com.android.droi.searchbox.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.data.BaseSearchItem;

import java.util.List;

import unnamed.SearchLog;

public abstract class BaseSearchRecyclerAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;

    /**
     * SparseArray keeps its keys sorted, so keyAt order is the order in which the groups appear on
     * screen.
     */
    public SparseArray<BaseSearchGroup> groups;

    public Context context;
    public OnItemActionListener listener;
    public String TAG = "BaseSearchRecyclerAdapter-SearchFragment";

    public BaseSearchRecyclerAdapter(Context context) {
        this.context = context;
        groups = new SparseArray<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the groups with a shallow clone of datas, so later key changes in the caller's
     * array do not reach the adapter, but the group objects themselves are shared; datas must not
     * be null.
     */
    public void updateGroups(SparseArray<BaseSearchGroup> datas) {
        groups.clear();
        groups = datas.clone();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A group that is null or has no item list counts as zero rows; otherwise its size() is
        // used as is, and the index mapping below relies on it already counting the banner, header
        // and footer rows.
        int size = 0;
        int groupNum = groups.size();
        for (int i = 0; i < groupNum; i++) {
            int key = groups.keyAt(i);
            BaseSearchGroup group = groups.get(key);
            int groupsize = 0;
            if (group == null || group.getmItems() == null) {
                groupsize = 0;
            } else {
                groupsize = group.size();
            }
            size += groupsize;

        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // 3000 = header, 4000 = footer, 5000 = banner; 6 when the position lies outside every group
        int viewType = 6;
        int groupNum = groups.size();
        SearchLog.v(TAG, "getItemViewType  groups= " + groupNum);

        // Subtract each earlier group's size until the position falls inside a group; with groups
        // of 3 and 5 rows, position 4 becomes row 1 of the second group.
        for (int i = 0; i < groupNum; i++) {
            int key = groups.keyAt(i);
            BaseSearchGroup group = groups.get(key);
            int groupsize = 0;
            if (group == null) {
                groupsize = 0;
            } else {
                groupsize = group.size();
            }
            if (position >= groupsize) {
                position -= groupsize;
                continue;
            } else {
                // Start from the group's display type, then let the footer, banner and header
                // checks override it in that order, so the last check that matches wins.
                viewType = group.getDisplay();
                if (group.isHaveFooter() && position == groupsize - 1) {
                    viewType = 4000;
                }
                if (group.isHaveBanner() && position == 0) {
                    viewType = 5000;
                }
                if (group.isHaveHeader() && ((group.isHaveBanner() && position == 1)
                        || (position == 0))) {
                    viewType = 3000;
                }

                break;
            }
        }
        // position is now the group-relative row, not the adapter position that was passed in.
        SearchLog.v(TAG, "getItemViewType  [" + position + "]: "
                + viewType);
        return viewType;
    }

    /**
     * Get item data by position
     */
    public BaseSearchItem getDataByPosition(int position) {

        int groupNum = groups.size();

        for (int i = 0; i < groupNum; i++) {
            int key = groups.keyAt(i);
            BaseSearchGroup group = groups.get(key);
            SearchLog.v(TAG, "getDataByPosition [" + position + "]: data: [" + key + ": "
                    + group + "]");
            int groupsize = 0;
            if (group == null) {
                groupsize = 0;
            } else {
                groupsize = group.size();
            }

            if (position < groupsize) {
                // Banner, header and footer rows are answered from the group's own row objects
                // before the item list is consulted.
                if (group.isHaveFooter() && position == groupsize - 1) {// footer
                    return  group.getFooter();
                }
                if (group.isHaveBanner() && position == 0) {// banner
                    return  group.getBanner();
                }
                if (group.isHaveHeader() && ((group.isHaveBanner() && position == 1)
                        || (position == 0))) {// header
                    return  group.getHeader();
                }
                if (group == null) {
                    continue;
                }
                List list = group.getmItems();
                if (list == null) {
                    continue;
                }

                // The list index skips the leading rows. With only a banner, position 3 maps to
                // index 2; with only a header, position 1 maps to index 0.
                int itempos = position;

                if (!group.isHaveBanner()) {
                    if (group.isHaveHeader())
                        itempos = group.isHaveBanner() ? itempos - 2 : itempos - 1;
                } else {
                    itempos = group.isHaveHeader() ? itempos - 2 : itempos - 1;
                }

                return (BaseSearchItem)list.get(itempos);
            } else {
                position -= groupsize;
            }
        }

        // Reached when the position lies past the rows of every group.
        return null;
    }

    /**
     * Neither this method nor clearAllData calls notifyDataSetChanged, so the caller must refresh
     * the view or refill the groups before the next layout.
     */
    public void clearGroups() {
        if (groups != null){
            groups.clear();
        }
    }


    /**
     * clear all group data
     */
    public void clearAllData(){
        SearchLog.e(TAG, "clearAllData mData = " + groups.size()
                + ", ======"+groups+"===");
        groups.clear();
        SearchLog.e(TAG, "clearAllData after 22 mData = " + groups.size());
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a plain click, a long click and a click on a child view; each one receives the
     * row's view and its data item.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, BaseSearchItem data);
        void onItemLongClick(View view, BaseSearchItem data);
        void onItemChildClick(View view, BaseSearchItem data);
    }

}
