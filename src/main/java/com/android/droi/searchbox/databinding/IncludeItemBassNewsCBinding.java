/*
 * Exposes a RelativeLayout as the binding root. The public, non-final rootView starts null and no
 * child views are bound.
 */
package com.android.droi.searchbox.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeItemBassNewsCBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
