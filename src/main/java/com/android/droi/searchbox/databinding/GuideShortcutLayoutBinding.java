/*
 * Exposes a LinearLayout as the binding root. The public, non-final rootView is null until it is
 * set.
 */
package com.android.droi.searchbox.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideShortcutLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
