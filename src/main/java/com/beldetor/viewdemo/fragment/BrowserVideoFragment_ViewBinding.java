/*
 * Looks up four child views of a fragment's layout by resource id, casts each to its declared type
 * and stores it in the fragment's fields, and unbind later sets those fields back to null. The
 * constructor needs the inflated layout view, and unbind works once per binding: a second call
 * finds the fragment cleared and throws.
 */
package com.beldetor.viewdemo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beldetor.viewdemo.R;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.internal.Utils;

public class BrowserVideoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, which marks the binding as
   * spent.
   */
  public BrowserVideoFragment browserVideoFragment;

  /**
   * Each lookup throws if source has no view with that id, so the layout must contain all four;
   * the quoted text names the field in that error.
   */
  @UiThread
  public BrowserVideoFragment_ViewBinding(BrowserVideoFragment browserVideoFragment, View source) {
    this.browserVideoFragment = browserVideoFragment;
    browserVideoFragment.videoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'videoVp'", ViewPager.class);
    browserVideoFragment.videoLlRoot = Utils.findRequiredViewAsType(source, R.id.video_ll_root, "field 'videoLlRoot'", LinearLayout.class);
    browserVideoFragment.browser_search_rl_bg = Utils.findRequiredViewAsType(source, R.id.browser_search_rl_bg, "field 'browser_search_rl_bg'", Browser_Search_RelativeLayout.class);
    browserVideoFragment.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    BrowserVideoFragment browserVideoFragment = this.browserVideoFragment;
    if (browserVideoFragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.browserVideoFragment = null;

    browserVideoFragment.videoVp = null;
    browserVideoFragment.videoLlRoot = null;
    browserVideoFragment.browser_search_rl_bg = null;
    browserVideoFragment.smartTabLayout = null;
  }
}
