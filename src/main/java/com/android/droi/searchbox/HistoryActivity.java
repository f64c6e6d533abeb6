/*
 * Shows two HistoryFragment tabs, each built with a title argument, in a CustomScrollViewPager
 * with a TabLayout. The pager adapter records the page currently on screen in setPrimaryItem, and
 * every edit, select-all and delete action goes to that fragment. The title bar's first icon
 * enters edit mode, which hides the title bar and tabs, shows emptyLayout and locks paging. The
 * fragment reports selection changes through SelectionListener, and the activity updates the
 * delete label and the select-all box.
 */
package com.android.droi.searchbox;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class HistoryActivity extends Search_BaseActivity
    implements Search_Common_Title_Bar.TitleBarClickListener,
        View.OnClickListener,
        SelectionListener {

  public ArrayList<String> titles = new ArrayList<>();
  public Search_Common_Title_Bar titleBar;
  public AppCompatCheckBox selectAllCheckBox;
  public TextView deleteButton, editButton;
  public CustomScrollViewPager viewPager;
  public TabLayout tabLayout;
  public boolean editMode;
  public RelativeLayout emptyLayout;
  public HistoryPagerAdapter pagerAdapter;
  /**
   * Created once in setupTabs; getItem returns these same instances rather than new fragments.
   */
  public ArrayList<Fragment> mFragments = new ArrayList<>();

  @Override
  public void onIcon1Click() {
    setEditMode(true);
  }

  @Override
  public void onIcon2Click() {}

  public void setEditMode(boolean editMode) {
    // Needs setPrimaryItem to have run so that a current fragment exists; if that fragment has no
    // adapter yet, the screen is left unchanged.
    if (pagerAdapter.getCurrentFragment().getAdapter() == null) {
      return;
    }
    this.editMode = editMode;
    // Paging between tabs is disabled while editing.
    viewPager.setIsScrolled(!editMode);
    if (editMode) {
      deleteButton.setText(2131821079);
      deleteButton.setCompoundDrawables(null, null, null, null);
      titleBar.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
      selectAllCheckBox.setChecked(false);
      tabLayout.setVisibility(View.GONE);
    } else {
      deleteButton.setText("");
      Drawable drawable = getDrawable(2131624082);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      deleteButton.setCompoundDrawables(drawable, null, null, null);
      titleBar.setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.GONE);
      tabLayout.setVisibility(View.VISIBLE);
    }
    // The callback and mode are given to whichever fragment is current now, so only that tab
    // becomes selectable.
    pagerAdapter.getCurrentFragment().setCallback(this);
    pagerAdapter.getCurrentFragment().setEditMode(editMode);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131297144:
        // The edit button only leaves edit mode; entering it goes through onIcon1Click.
        setEditMode(false);
        break;
      case 2131297143:
        if (editMode) {
          deleteButton.setText(getString(2131821079));
          deleteButton.setTextColor(Color.parseColor("#CCCCCC"));
          // The label is reset before deleting, as in the selection callback with a count of zero.
          pagerAdapter.getCurrentFragment().deleteSelected();
        } else {
          finish();
        }
        break;
      case 2131297156:
        // The checkbox has already toggled when its click arrives, so its new state is passed on.
        pagerAdapter.getCurrentFragment().selectAll(selectAllCheckBox.isChecked());
        break;
      case 2131297157:
        selectAllCheckBox.performClick();
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492900);
    initViews();
  }

  public final void initViews() {
    // One fragment and one tab are created for each of these two titles.
    titles.add(getString(2131821080));
    titles.add(getString(2131821081));
    emptyLayout = findViewById(2131297145);
    titleBar = findViewById(2131297159);
    selectAllCheckBox = findViewById(2131297156);
    deleteButton = findViewById(2131297143);
    editButton = findViewById(2131297144);
    tabLayout = findViewById(2131297158);
    viewPager = findViewById(2131297147);
    findViewById(2131297157).setOnClickListener(this);
    titleBar.setCommonTitleBarClick(this);
    selectAllCheckBox.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    editButton.setOnClickListener(this);
    // The right icon stays hidden until setPrimaryItem decides from the current fragment.
    titleBar.setRightIconShow(false);
    setupTabs();
  }

  public final void setupTabs() {
    for (String str : titles) {
      Bundle bundle = new Bundle();
      bundle.putString("title", str);
      HistoryFragment historyFragment = new HistoryFragment();
      historyFragment.setArguments(bundle);
      mFragments.add(historyFragment);
      tabLayout.addTab(tabLayout.newTab());
    }
    pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the tabs added in the
    // loop above.
    tabLayout.setupWithViewPager(viewPager, false);
    // The adapter supplies no page titles, so the tab text is set after the tabs have been built.
    for (int i = 0; i < titles.size(); i++) {
      tabLayout.getTabAt(i).setText(titles.get(i));
    }
  }

  @Override
  public void onSelectionChanged(boolean all, int selectedCount) {
    // With 2 items selected, the label reads the delete text plus "(2)" in red; zero gives the
    // plain grey text.
    if (selectedCount > 0) {
      deleteButton.setText(
          getString(2131821079)
              .concat("(")
              .concat(String.valueOf(selectedCount))
              .concat(")"));
      deleteButton.setTextColor(Color.parseColor("#F43430"));
    } else {
      deleteButton.setText(getString(2131821079));
      deleteButton.setTextColor(Color.parseColor("#CCCCCC"));
    }
    selectAllCheckBox.setChecked(all);
  }

  /**
   * Builds pages from mFragments and keeps a reference to the page the pager currently treats as
   * primary.
   */
  private class HistoryPagerAdapter extends FragmentStatePagerAdapter {

    public HistoryFragment currentFragment;

    public HistoryPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    public HistoryFragment getCurrentFragment() {
      return currentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The cast assumes every page is a HistoryFragment, which holds because setupTabs adds only
      // that type.
      return (HistoryFragment) super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
      // The pager calls this whenever the primary page is set, so currentFragment follows the
      // visible tab. The title bar's right icon shows only when that fragment is not empty.
      currentFragment = (HistoryFragment) object;
      titleBar.setRightIconShow(!currentFragment.isEmpty());
      super.setPrimaryItem(container, position, object);
    }
  }
}
