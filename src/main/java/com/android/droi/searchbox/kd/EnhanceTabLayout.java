/*
 * A FrameLayout that wraps a material TabLayout whose tabs use custom views, each a text label
 * plus an indicator view built by createTabView. Every constructor calls init, which reads the
 * styled attributes, inflates the layout holding the TabLayout, picks fixed or scrollable mode and
 * attaches a TabSelectionStyler. addTab and clearTabs keep titles and customViews in step with the
 * tabs. setupWithViewPager adds a listener that moves the pager to the selected tab and recolours
 * every custom view, showing the indicator only on the selected tab.
 */
package com.android.droi.searchbox.kd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.TabSelectionStyler;

public class EnhanceTabLayout extends FrameLayout {

  /**
   * titles, customViews and the tabs are parallel lists: index i in each refers to tab i.
   */
  public List<String> titles;
  public List<View> customViews;

  public TabLayout tabLayout;
  public int indicatorColor;
  public int unselectedColor;
  public int selectedColor;
  public int indicatorHeight;
  public int tabWidth;
  /**
   * A value of 1 selects fixed mode; any other value, including the default of 2, selects
   * scrollable mode.
   */
  public int tabMode;
  public int tabTextSize;

  /**
   * Creates a FrameLayout container.
   *
   * @param context the application environment
   */
  public EnhanceTabLayout(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  /**
   * Constructor used by the LayoutInflater.
   *
   * @param context the application environment
   * @param attrs the attribute set specified in the XML file
   */
  public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  /**
   * Constructor used by the LayoutInflater.
   *
   * @param context the application environment
   * @param attrs the attribute set specified in the XML file
   * @param defStyleAttr the default style attribute
   */
  public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Constructor used by the LayoutInflater.
   *
   * @param context the application environment
   * @param attrs the attribute set specified in the XML file
   * @param defStyleAttr the default style attribute
   * @param defStyleRes the default style resource
   */
  public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * Every constructor calls this, and it must run before addTab or clearTabs, because it creates
   * tabLayout and both lists. The attributes are read first because tabMode is used a few lines
   * later.
   */
  public final void init(Context context, AttributeSet attrs) {
    readAttributes(context, attrs);

    this.titles = new ArrayList<>();
    this.customViews = new ArrayList<>();

    // With attachToRoot set to true, inflate returns this layout itself, so the lookup searches
    // the newly added children.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_enhance_tab_layout, this, true);
    tabLayout = view.findViewById(R.id.tabLayout);
    tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

    tabLayout.addOnTabSelectedListener(new TabSelectionStyler(this));
  }

  public final void readAttributes(Context context, AttributeSet attrs) {
    // The numeric indexes are positions in the R.styleable.EnhanceTabLayout array, so they depend
    // on the attribute order declared there. The defaults are the accent colour for the indicator
    // and selected text, semi-transparent white for unselected text, a 1px indicator height, a 0
    // tab width meaning no resizing, and 20px text.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
    indicatorColor = typedArray.getColor(0,
        context.getResources().getColor(com.fenvezo.polyunion.R.color.colorAccent));
    unselectedColor = typedArray.getColor(4,
        Color.parseColor("#88ffffff"));
    selectedColor = typedArray.getColor(3,
        context.getResources().getColor(com.fenvezo.polyunion.R.color.colorAccent));
    indicatorHeight = typedArray.getDimensionPixelSize(1, 1);
    tabWidth = typedArray.getDimensionPixelSize(2, 0);
    tabTextSize = typedArray.getDimensionPixelSize(5, 20);
    tabMode = typedArray.getInt(6, 2);
    // Recycling returns the TypedArray to the pool, so all values must be read before this call.
    typedArray.recycle();
  }

  public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
    tabLayout.addOnTabSelectedListener(listener);
  }

  /**
   * This links one direction only: tab selection moves the pager. Page swipes update the tabs only
   * if the caller also adds a page-change listener to the inner TabLayout.
   */
  public void setupWithViewPager(@Nullable ViewPager viewPager) {
    tabLayout.addOnTabSelectedListener(new TabPageChangeListener(viewPager, this));
  }

  /**
   * The title, its view and the tab are appended together, which keeps the parallel lists aligned
   * with tab positions.
   */
  public void addTab(String title) {
    titles.add(title);
    View view = createTabView(getContext(), title, tabWidth, indicatorHeight, tabTextSize);
    customViews.add(view);

    tabLayout.addTab((tabLayout.newTab().setCustomView(view)));
  }

  public void clearTabs() {
    titles.clear();
    customViews.clear();
    tabLayout.removeAllTabs();
  }

  public static class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    /**
     * A weak reference means this listener does not by itself keep the layout alive.
     */
    public final WeakReference<EnhanceTabLayout> layoutRef;

    public final ViewPager viewPager;

    public TabPageChangeListener(ViewPager viewPager,EnhanceTabLayout layout) {
      this.viewPager = viewPager;
      layoutRef = new WeakReference<>(layout);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // The pager moves before the layout reference is read, so paging still happens even when no
      // views are restyled.
      viewPager.setCurrentItem(tab.getPosition());
      EnhanceTabLayout layout = this.layoutRef.get();
      if (layoutRef != null) {
        List<View> viewList = layout.getCustomViewList();

        if (viewList == null || viewList.size() == 0) {
          return;
        }

        for (int i = 0; i < viewList.size(); i++) {
          View view = viewList.get(i);
          // A null entry ends the pass early, so views after it keep their previous colours.
          if (view == null) {
            return;
          }

          TextView textView = view.findViewById(R.id.item_tab_textView);
          View indicator = view.findViewById(R.id.item_tab_indicator);
          // For example, with two tabs and tab 1 selected, view 0 gets the unselected colour and
          // an invisible indicator, while view 1 gets the selected colour and a visible indicator.
          // INVISIBLE keeps the indicator's space, so labels do not shift.
          if (i == tab.getPosition()) {
            textView.setTextColor(getSelectedColor(layout));
            indicator.setVisibility(VISIBLE);
          } else {
            textView.setTextColor(getUnselectedColor(layout));
            indicator.setVisibility(INVISIBLE);
          }
        }
      }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  }

  /**
   * Static, so it depends only on its arguments. The indicator is resized only when tabWidth is
   * positive; otherwise indicatorHeight is ignored as well and the layout's own sizes stand.
   */
  public static View createTabView(Context context, String string, int tabWidth, int indicatorHeight, int tabTextSize) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
    TextView textView = view.findViewById(R.id.item_tab_textView);
    if (tabWidth > 0) {
      View indicator = view.findViewById(R.id.item_tab_indicator);
      ViewGroup.LayoutParams params = indicator.getLayoutParams();
      params.width = tabWidth;
      params.height = indicatorHeight;
      indicator.setLayoutParams(params);

    }

    // The size is applied in pixels because the attribute was read with getDimensionPixelSize.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
    textView.setText(string);
    return view;
  }

  public static TabLayout getTabLayout(EnhanceTabLayout layout) {
    return layout.tabLayout;
  }

  public static int getSelectedColor(EnhanceTabLayout layout) {
    return layout.selectedColor;
  }

  public static int getUnselectedColor(EnhanceTabLayout layout) {
    return layout.unselectedColor;
  }

  public List<View> getCustomViewList() {
    return this.customViews;
  }

  public TabLayout getTabLayout() {
    return tabLayout;
  }

}
