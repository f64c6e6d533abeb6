/*
 * Holds a single public, non-final ConstraintLayout as its root and returns that field from
 * getRoot without looking up any child views.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHotListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
