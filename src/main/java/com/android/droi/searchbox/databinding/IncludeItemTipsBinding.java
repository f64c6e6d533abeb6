/*
 * Exposes a TextView as the binding root. No children are bound, and rootView is null until
 * assigned.
 */
package com.android.droi.searchbox.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeItemTipsBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
