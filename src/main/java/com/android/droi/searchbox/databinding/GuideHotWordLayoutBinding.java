/*
 * Exposes a LinearLayout root for a layout binding and binds no child views. rootView stays null
 * until something assigns it.
 */
package com.android.droi.searchbox.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideHotWordLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
