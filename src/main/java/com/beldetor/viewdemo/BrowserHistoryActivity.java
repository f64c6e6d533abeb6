/*
 * Hosts two HistoryFragment pages, history and most-visited, behind a TabLayout and a pager, with
 * a shared edit bar for the page on screen. HistoryPagerAdapter records the primary page in
 * setPrimaryItem, and the edit actions (select all, delete, entering or leaving edit mode) are
 * forwarded to that fragment. The fragment reports selection changes back through
 * onSelectionChanged, which updates the cancel label and the select-all box. While editing, the
 * title bar and tabs are hidden and setIsScrolled receives false.
 */
package com.beldetor.viewdemo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.droi.searchbox.view.CustomScrollViewPager;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.HistoryFragment;
import unnamed.SelectionListener;

public class BrowserHistoryActivity extends BrowserBaseActivity implements Search_Common_Title_Bar.TitleBarClickListener, View.OnClickListener, SelectionListener {
    private Search_Common_Title_Bar titleBar;
    private RelativeLayout editBar;
    private AppCompatCheckBox selectAllBox;
    private TextView leftText, deleteText;
    private TabLayout tabLayout;
    private CustomScrollViewPager viewPager;
    private boolean editMode;
    private HistoryPagerAdapter pagerAdapter;
    /**
     * Index i of titles pairs with index i of mFragments. Both lists are filled in initTabs and
     * read by the pager adapter.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_histroy);
        initViews();
    }

    private void initViews() {
        titles.add(getString(R.string.history_label));
        titles.add(getString(R.string.most_visited));
        editBar = findViewById(R.id.history_edit_bar);
        titleBar = findViewById(R.id.history_title_bar);
        selectAllBox = findViewById(R.id.history_select_all);
        leftText = findViewById(R.id.history_cancel);
        deleteText = findViewById(R.id.history_done);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.selectAllLayout).setOnClickListener(this);


        titleBar.setCommonTitleBarClick(this);
        selectAllBox.setOnClickListener(this);
        leftText.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        titleBar.setRightIconShow(false);
        initTabs();
    }

    private void initTabs() {
        // Each page gets its title and an isBrowser flag of true as fragment arguments.
        for (String title : titles) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putBoolean("isBrowser",true);
            Fragment fragment = new HistoryFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab());
        }
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter. That adapter does not override
        // getPageTitle, so the tab texts are set in the loop that follows.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
    }

    public void setEditMode(boolean editEnabled) {
        // Returns early, changing nothing, while the primary fragment has no list adapter.
        if (pagerAdapter.getCurrentFragment().getAdapter() == null) {
            return;
        }
        this.editMode = editEnabled;
        viewPager.setIsScrolled(!editEnabled);
        if (editEnabled) {
            leftText.setText(R.string.cancel);
            leftText.setCompoundDrawables(null, null, null, null);
            titleBar.setVisibility(View.GONE);
            editBar.setVisibility(View.VISIBLE);
            selectAllBox.setChecked(false);
            tabLayout.setVisibility(View.GONE);
        } else {
            leftText.setText("");
            Drawable drawablea = getDrawable(R.drawable.icon_add_folder_dialog_close);
            drawablea.setBounds(0, 0, drawablea.getIntrinsicWidth(), drawablea.getIntrinsicHeight());
            leftText.setCompoundDrawables(drawablea, null, null, null);
            titleBar.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }
        // The callback is set on whichever fragment is primary at this moment, so selection
        // reports come from the page being edited.
        pagerAdapter.getCurrentFragment().setCallback(this);
        pagerAdapter.getCurrentFragment().setEditMode(editEnabled);
    }

    @Override
    public void onIcon1Click() {
        // The title bar's first icon is the entry point into edit mode.
        setEditMode(true);
    }

    @Override
    public void onIcon2Click() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_cancel:
                // In edit mode the left label is the delete action. The label is reset here
                // because the new selection is empty after the delete.
                if (editMode) {
                    leftText.setText(getString(R.string.cancel));
                    leftText.setTextColor(Color.parseColor("#CCCCCC"));
                    pagerAdapter.getCurrentFragment().deleteSelected();
                } else {
                    finish();
                }
                break;
            case R.id.history_done:
                // The done button only leaves edit mode, and the fragment receives
                // setEditMode(false).
                setEditMode(false);
                break;
            case R.id.history_select_all:
                pagerAdapter.getCurrentFragment().selectAll(selectAllBox.isChecked());
                break;
            case R.id.selectAllLayout:
                // Tapping the row forwards to the checkbox, which toggles and then runs the
                // select-all case.
                selectAllBox.performClick();
        }
    }

    @Override
    public void onSelectionChanged(boolean areAllSelected, int selectCount) {
        // For example, a count of two gives the cancel string followed by "(2)" in the highlight
        // colour, and zero restores the plain label.
        if (selectCount > 0) {
            leftText.setText(getString(R.string.cancel).concat("(").concat(String.valueOf(selectCount)).concat(")"));
            leftText.setTextColor(Color.parseColor("#F43430"));
        } else {
            leftText.setText(getString(R.string.cancel));
            leftText.setTextColor(Color.parseColor("#CCCCCC"));
        }
        selectAllBox.setChecked(areAllSelected);
    }

    /**
     * Adds one thing to the stock state pager: it remembers the fragment currently shown.
     */
    private class HistoryPagerAdapter extends FragmentStatePagerAdapter {
        private HistoryFragment currentFragment;

        HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stays null until the pager first calls setPrimaryItem.
         */
        HistoryFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (HistoryFragment) super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Called as pages settle, so currentFragment follows the visible tab. The edit icon is
            // shown only when that page is not empty.
            currentFragment = (HistoryFragment) object;
            titleBar.setRightIconShow(!currentFragment.isEmpty());
            super.setPrimaryItem(container, position, object);
        }
    }
}
