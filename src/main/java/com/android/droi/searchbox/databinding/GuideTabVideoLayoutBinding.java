/*
 * Exposes a LinearLayout root for a layout binding. rootView is public and mutable, and it is null
 * until assigned.
 */
package com.android.droi.searchbox.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideTabVideoLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
