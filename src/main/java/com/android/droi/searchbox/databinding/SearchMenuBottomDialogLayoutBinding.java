/*
 * getRoot returns whatever the public, non-final ConstraintLayout field rootView currently holds,
 * with no inflating or child lookup.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchMenuBottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
