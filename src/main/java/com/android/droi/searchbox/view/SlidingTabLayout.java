/*
 * Builds one TextView per adapter page inside a single horizontal LinearLayout, followed by
 * nullTabNumber blank Views. It keeps their colours in step with the pager by listening to page
 * changes. setViewPager registers that listener and builds the row. notifyDataSetChanged must be
 * called again whenever the adapter's pages or titles change, since nothing rebuilds the row by
 * itself. A tap goes through onTabClick, which either moves the pager or, on the current tab, only
 * tells the listener.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.IndexListener;

/**
 * The row of page titles above a ViewPager: a tap on another tab selects its page
 * (IndexListener.onDeselected, as the hosts name it), a tap on the current one reselects it
 * (onSelected). A tab may carry a red dot (showMsg); blank tabs at the end leave room for a button
 * over the row (setNeedNullTabNumber).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public final LinearLayout tabs;
    public ViewPager viewPager;
    public IndexListener listener;
    /**
     * Number of blank spacers after the titles; it may be set before or after setViewPager, since
     * the row is built only once a pager exists.
     */
    public int nullTabNumber;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(IndexListener listener) {
        this.listener = listener;
    }

    public void setNeedNullTabNumber(int number) {
        nullTabNumber = number;
        // Without a pager yet this builds nothing; setViewPager later builds the row with the
        // stored number.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            // position is captured per tab, so the row must be rebuilt when pages are added or
            // removed.
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < nullTabNumber; i++) {
            // 120 px wide and 1 px high: they take horizontal room only and are not TextViews, so
            // colouring skips them.
            tabs.addView(new View(getContext()), new LinearLayout.LayoutParams(120, 1));
        }
        // Colours the new row for the page already showing.
        onPageSelected(viewPager.getCurrentItem());
    }

    public void onTabClick(int position) {
        if (viewPager.getCurrentItem() == position) {
            if (listener != null) {
                listener.onSelected(position);
            }
        } else {
            // setCurrentItem fires onPageSelected, which recolours the tabs before the listener
            // hears of the change.
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onDeselected(position);
            }
        }
    }

    public TextView getTab(int position) {
        // position must name a title tab; the blank spacers after them are plain Views.
        return (TextView) tabs.getChildAt(position);
    }

    /** Puts a red dot on the tab. */
    public void showMsg(int position, int num) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        // 12 px square; the intrinsic-bounds call below uses this size to place the dot right of
        // the text.
        dot.setSize(12, 12);
        getTab(position).setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
    }

    public void hideMsg(int position) {
        // Clears all four compound drawables, not only the dot.
        getTab(position).setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof TextView) {
                ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
