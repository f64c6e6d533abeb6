/*
 * Wraps a FrameLayout for a video fragment; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.tallalix.swipedownsearch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
