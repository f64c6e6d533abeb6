/*
 * Declares the data-binding base for a screen with three FrameLayouts, a ViewPager2 and a
 * TabLayout. A subclass looks these views up and passes them to the constructor, which stores them
 * as final fields beside the state ViewDataBinding keeps.
 */
package com.android.droi.searchbox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLauncherKdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * `_localFieldCount` tells ViewDataBinding how many observable fields to track. The first three
   * arguments go straight to the superclass, and the rest are kept unchanged.
   */
  public ActivityLauncherKdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
      ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
