/*
 * setChannels builds a title TextView and a four-column GridLayout for each map entry. It keeps
 * the names in groups, the grids in grids at the same index, and each name's provider id in
 * providers. refresh rebuilds every grid from groups, and every change to groups or to the visible
 * backgrounds goes through it. Because of that, the click handlers, which capture a group and an
 * index, always match the current lists. onItemClick reports every tap, then moves the channel and
 * reports the new first group.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.droi.searchbox.provider.ChannelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NewsHomeFragment;

/**
 * The channel editor: the first group holds the channels shown as home tabs, the second the ones
 * that can be added. A tap moves a channel to the other group (added at its end); the channels up
 * to the fixed index stay where they are. A channel shows its name as the home tab strip does.
 */
public class ChannelView extends LinearLayout {
    /**
     * groups.get(g) and grids.get(g) describe the same section; both lists are cleared and
     * refilled together.
     */
    public final List<List<String>> groups = new ArrayList<>();
    public final List<GridLayout> grids = new ArrayList<>();
    /** Each channel's provider (ChannelBean's id), by its stored name. */
    public final Map<String, Integer> providers = new HashMap<>();
    /**
     * -1 fixes nothing; with 1, the first two channels of the first group neither move nor get the
     * normal background.
     */
    public int fixedIndex = -1;
    /**
     * 0 means no background resource is applied (see refresh).
     */
    public int normalBackground;
    public int selectedBackground;
    public int focusedBackground;
    public OnChannelItemClickListener listener;

    public interface OnChannelItemClickListener {
        void onChannelsChanged(List<String> currentChannels);

        void onChannelItemClick(int index, String channelName);
    }

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFixedChannel(int fixedIndex) {
        this.fixedIndex = fixedIndex;
    }

    /** One group per entry: its title, then its channels. */
    public void setChannels(Map<String, List<ChannelBean>> channels) {
        removeAllViews();
        groups.clear();
        grids.clear();
        providers.clear();
        // Sections follow the map's iteration order, so the caller's map type decides which group
        // comes first.
        for (Map.Entry<String, List<ChannelBean>> entry : channels.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setPadding(24, 24, 24, 12);
            addView(title);
            List<String> names = new ArrayList<>();
            for (ChannelBean bean : entry.getValue()) {
                names.add(bean.getChannelName());
                // Keyed by name: a name present in two groups keeps the id put last.
                providers.put(bean.getChannelName(), bean.getChannelId());
            }
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(4);
            addView(grid);
            groups.add(names);
            grids.add(grid);
        }
        refresh();
    }

    public void setChannelNormalBackground(int res) {
        normalBackground = res;
        refresh();
    }

    public void setChannelSelectedBackground(int res) {
        selectedBackground = res;
    }

    public void setChannelFocusedBackground(int res) {
        focusedBackground = res;
        refresh();
    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener listener) {
        this.listener = listener;
    }

    /** The channels of the first group, in order. */
    public String[] getMyChannel() {
        // An array copy, so changing it leaves groups untouched; no groups gives an empty array.
        return groups.isEmpty() ? new String[0] : groups.get(0).toArray(new String[0]);
    }

    public void refresh() {
        for (int g = 0; g < grids.size(); g++) {
            GridLayout grid = grids.get(g);
            grid.removeAllViews();
            for (int i = 0; i < groups.get(g).size(); i++) {
                final int group = g;
                final int index = i;
                TextView item = new TextView(getContext());
                String name = groups.get(g).get(i);
                // A name without a stored provider is labelled with id 0.
                item.setText(NewsHomeFragment.tabTitle(providers.getOrDefault(name, 0), name));
                item.setGravity(Gravity.CENTER);
                item.setPadding(24, 16, 24, 16);
                // Example: fixedIndex 1 makes items 0 and 1 of group 0 fixed; group 1 never has
                // fixed items.
                boolean fixed = g == 0 && i <= fixedIndex;
                int background = fixed ? focusedBackground : normalBackground;
                if (background != 0) {
                    item.setBackgroundResource(background);
                }
                // group and index are captured now; they stay valid because every move calls
                // refresh before another tap can land.
                item.setOnClickListener(v -> onItemClick(group, index));
                grid.addView(item);
            }
        }
    }

    public void onItemClick(int group, int index) {
        String name = groups.get(group).get(index);
        if (listener != null) {
            // Reported for every tap, fixed channels included, before any move.
            listener.onChannelItemClick(index, name);
        }
        // Fixed channels, and any tap in a view with a single group, only report the click.
        if (groups.size() < 2 || (group == 0 && index <= fixedIndex)) {
            return;
        }
        groups.get(group).remove(index);
        // 1 - group swaps sections 0 and 1. Example: [[A,B,C],[D]] with fixedIndex 0, tapping B
        // gives [[A,C],[D,B]].
        groups.get(1 - group).add(name);
        refresh();
        if (listener != null) {
            // Passes the live first-group list, not a copy.
            listener.onChannelsChanged(groups.get(0));
        }
    }
}
