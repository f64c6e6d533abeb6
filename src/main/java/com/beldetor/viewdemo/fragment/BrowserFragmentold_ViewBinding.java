/*
 * Binds twenty-one views from an inflated layout into the public fields of a BrowserFragmentold
 * and nulls them again in unbind. The constructor runs every lookup in one pass and must come
 * before the fragment uses the fields; unbind reverses all of them afterwards, with the fragment
 * reference as the only shared state. Eighteen lookups are required and throw
 * IllegalStateException, naming the field, if the ID is missing or of the wrong class; three are
 * optional and may leave their field null.
 */
package com.beldetor.viewdemo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldetor.viewdemo.view.Browser_MyViewPager;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.beldetor.viewdemo.view.MyCoordinatorLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.internal.Utils;

public class BrowserFragmentold_ViewBinding implements Unbinder {
  /**
   * Reference shared by the constructor and unbind; a null value makes unbind throw rather than
   * touch any field.
   */
  public BrowserFragmentold fragment;

  /**
   * Call on the main thread with a root view holding the required IDs; a failure partway leaves
   * the fields before it assigned.
   */
  @UiThread
  public BrowserFragmentold_ViewBinding(BrowserFragmentold fragment, View source) {
    this.fragment = fragment;
    fragment.appbarlayout = Utils.findRequiredViewAsType(source, 2131296474, "field 'appbarlayout'", AppBarLayout.class);
    fragment.refreshview = Utils.findRequiredViewAsType(source, 2131298770, "field 'refreshview'", XRefreshView.class);
    fragment.nestedScrollView = Utils.findRequiredViewAsType(source, 2131298328, "field 'nestedScrollView'", NestedScrollView.class);
    // smartTabLayout, viewpager and several head and weather views use the same IDs as in
    // BrowserFragment_ViewBinding, so both fragments expect those views in their layouts.
    fragment.smartTabLayout = Utils.findRequiredViewAsType(source, 2131299101, "field 'smartTabLayout'", SmartTabLayout.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, 2131300110, "field 'viewpager'", Browser_MyViewPager.class);
    fragment.coordinatorLayout = Utils.findRequiredViewAsType(source, 2131296723, "field 'coordinatorLayout'", MyCoordinatorLayout.class);
    fragment.website_recyclerView = Utils.findRequiredViewAsType(source, 2131300137, "field 'website_recyclerView'", RecyclerView.class);
    fragment.browser_top_head = Utils.findRequiredViewAsType(source, 2131296577, "field 'browser_top_head'", LinearLayout.class);
    // Only ViewGroup is required, so any container class at this ID passes.
    fragment.weather_relative = Utils.findRequiredViewAsType(source, 2131300127, "field 'weather_relative'", ViewGroup.class);
    fragment.temp_text = Utils.findRequiredViewAsType(source, 2131299187, "field 'temp_text'", TextView.class);
    // findOptionalView returns null instead of throwing when the ID is absent, so these three
    // fields may be null after binding and are typed as plain View, leaving no cast to fail.
    fragment.search_bottom_14dp = Utils.findOptionalView(source, 2131298949, "field 'search_bottom_14dp'");
    fragment.browser_top_ad_icon = Utils.findOptionalView(source, 2131296576, "field 'browser_top_ad_icon'");
    fragment.toolbar = Utils.findOptionalView(source, 2131299296, "field 'toolbar'");
    fragment.browser_search_rl_bg = Utils.findRequiredViewAsType(source, 2131296575, "field 'browser_search_rl_bg'", Browser_Search_RelativeLayout.class);
    fragment.type_linear = Utils.findRequiredViewAsType(source, 2131300053, "field 'type_linear'", RelativeLayout.class);
    fragment.citiy_text = Utils.findRequiredViewAsType(source, 2131296652, "field 'citiy_text'", TextView.class);
    fragment.weather_text = Utils.findRequiredViewAsType(source, 2131300128, "field 'weather_text'", TextView.class);
    fragment.aiqgrad_text = Utils.findRequiredViewAsType(source, 2131296447, "field 'aiqgrad_text'", TextView.class);
    fragment.air_text = Utils.findRequiredViewAsType(source, 2131296448, "field 'air_text'", TextView.class);
    fragment.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, 2131296668, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    fragment.searchLlAddChannel = Utils.findRequiredViewAsType(source, 2131298983, "field 'searchLlAddChannel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragmentold fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    fragment.appbarlayout = null;
    fragment.refreshview = null;
    fragment.nestedScrollView = null;
    fragment.smartTabLayout = null;
    fragment.viewpager = null;
    fragment.coordinatorLayout = null;
    fragment.website_recyclerView = null;
    fragment.browser_top_head = null;
    fragment.weather_relative = null;
    fragment.temp_text = null;
    fragment.search_bottom_14dp = null;
    fragment.browser_top_ad_icon = null;
    fragment.toolbar = null;
    fragment.browser_search_rl_bg = null;
    fragment.type_linear = null;
    fragment.citiy_text = null;
    fragment.weather_text = null;
    fragment.aiqgrad_text = null;
    fragment.air_text = null;
    fragment.collapsingToolbarLayout = null;
    fragment.searchLlAddChannel = null;
  }
}
