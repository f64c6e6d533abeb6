/*
 * Binds nineteen views from an inflated layout into the matching public fields of a
 * BrowserFragment, and clears them again in unbind. The constructor does every lookup in one pass
 * and must run before the fragment touches those fields. unbind comes after the fragment is done
 * with them. The fragment reference is the only state the two share. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which throws IllegalStateException, quoting the
 * description string, when the ID is absent from source or the view there is not of the requested
 * class.
 */
package com.beldetor.viewdemo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beldetor.viewdemo.view.Browser_MyViewPager;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.beldetor.viewdemo.view.EditParentView;
import com.beldetor.viewdemo.view.ParentView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.internal.Utils;

public class BrowserFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment the constructor filled; unbind throws when it is
   * null.
   */
  public BrowserFragment fragment;

  /**
   * Expects source to contain every ID below; a failed lookup stops binding at that line, so
   * fields assigned before it stay set and later ones keep their old values.
   */
  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment fragment, View source) {
    this.fragment = fragment;
    fragment.browser_top_head = Utils.findRequiredViewAsType(source, 2131296577, "field 'browser_top_head'", LinearLayout.class);
    fragment.searchconview = Utils.findRequiredViewAsType(source, 2131299012, "field 'searchconview'", ConstraintLayout.class);
    fragment.website_viewpager = Utils.findRequiredViewAsType(source, 2131300140, "field 'website_viewpager'", ViewPager.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, 2131300110, "field 'viewpager'", Browser_MyViewPager.class);
    fragment.smartTabLayout = Utils.findRequiredViewAsType(source, 2131299101, "field 'smartTabLayout'", SmartTabLayout.class);
    fragment.parentview = Utils.findRequiredViewAsType(source, 2131298653, "field 'parentview'", ParentView.class);
    fragment.editparentview = Utils.findRequiredViewAsType(source, 2131296882, "field 'editparentview'", EditParentView.class);
    fragment.browser_search_rl_bg = Utils.findRequiredViewAsType(source, 2131296575, "field 'browser_search_rl_bg'", Browser_Search_RelativeLayout.class);
    fragment.citiy_text = Utils.findRequiredViewAsType(source, 2131296652, "field 'citiy_text'", TextView.class);
    fragment.weather_text = Utils.findRequiredViewAsType(source, 2131300128, "field 'weather_text'", TextView.class);
    fragment.aiqgrad_text = Utils.findRequiredViewAsType(source, 2131296447, "field 'aiqgrad_text'", TextView.class);
    fragment.air_text = Utils.findRequiredViewAsType(source, 2131296448, "field 'air_text'", TextView.class);
    // Requested only as ViewGroup, so any container class in the layout passes the type check.
    fragment.weather_relative = Utils.findRequiredViewAsType(source, 2131300127, "field 'weather_relative'", ViewGroup.class);
    fragment.temp_text = Utils.findRequiredViewAsType(source, 2131299187, "field 'temp_text'", TextView.class);
    fragment.type_linear = Utils.findRequiredViewAsType(source, 2131300053, "field 'type_linear'", RelativeLayout.class);
    fragment.searchLlAddChannel = Utils.findRequiredViewAsType(source, 2131298983, "field 'searchLlAddChannel'", LinearLayout.class);
    // browser_top_ad_icon is required here, while the BrowserFragmentold binding looks it up as
    // optional.
    fragment.browser_top_ad_icon = Utils.findRequiredViewAsType(source, 2131296576, "field 'browser_top_ad_icon'", ImageView.class);
    fragment.websitePoint = Utils.findRequiredViewAsType(source, 2131300136, "field 'websitePoint'", LinearLayout.class);
    fragment.websiteLayout = Utils.findRequiredViewAsType(source, 2131300135, "field 'websiteLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    fragment.browser_top_head = null;
    fragment.searchconview = null;
    fragment.website_viewpager = null;
    fragment.viewpager = null;
    fragment.smartTabLayout = null;
    fragment.parentview = null;
    fragment.editparentview = null;
    fragment.browser_search_rl_bg = null;
    fragment.citiy_text = null;
    fragment.weather_text = null;
    fragment.aiqgrad_text = null;
    fragment.air_text = null;
    fragment.weather_relative = null;
    fragment.temp_text = null;
    fragment.type_linear = null;
    fragment.searchLlAddChannel = null;
    fragment.browser_top_ad_icon = null;
    fragment.websitePoint = null;
    fragment.websiteLayout = null;
  }
}
