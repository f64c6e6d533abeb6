/*
 * Binds an inflated layout into typed fields: a LinearLayout root holding a search bar, a
 * SmartTabLayout and a ViewPager. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is missing. The root
 * itself fills both rootView and contentLayout.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kwad.sdk.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BrowserSearchViewBinding searchBar;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The arguments come in a different order from the fields. bind passes the same root
   * LinearLayout as both rootView and contentLayout.
   */
  public FragmentSearchVideoBinding(@NonNull LinearLayout rootView,
      @NonNull BrowserSearchViewBinding searchBar, @NonNull SmartTabLayout tabLayout,
      @NonNull LinearLayout contentLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought, so the
    // exception below names exactly that view.
    missingId: {
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      BrowserSearchViewBinding binding_searchBar = BrowserSearchViewBinding.bind(searchBar);

      id = 2131300140;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131301206;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSearchVideoBinding(contentLayout, binding_searchBar, tabLayout,
          contentLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent only supply layout params; the view is
    // then added by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(2131493112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
