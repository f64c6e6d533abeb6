/*
 * Binds the pager and root layout of a BrowserSmallVideoFragment by ID, each required to exist
 * with the given class or the lookup throws IllegalStateException, and nulls both fields in
 * unbind.
 */
package com.beldetor.viewdemo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BrowserSmallVideoFragment_ViewBinding implements Unbinder {
  public BrowserSmallVideoFragment fragment;

  @UiThread
  public BrowserSmallVideoFragment_ViewBinding(BrowserSmallVideoFragment fragment, View source) {
    this.fragment = fragment;
    fragment.smallvideoVp = Utils.findRequiredViewAsType(source, 2131299099, "field 'smallvideoVp'", ViewPager.class);
    fragment.smallvideoLlRoot = Utils.findRequiredViewAsType(source, 2131299098, "field 'smallvideoLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws when no fragment is held; otherwise clears both fields so the fragment releases its
    // views.
    BrowserSmallVideoFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    fragment.smallvideoVp = null;
    fragment.smallvideoLlRoot = null;
  }
}
