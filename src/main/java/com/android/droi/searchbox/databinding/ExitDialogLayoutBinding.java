/*
 * Wraps a ConstraintLayout for the ViewBinding interface, storing it in a public non-final field
 * that getRoot returns without any lookup.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
