/*
 * Exposes a TextView as the binding root. rootView has no constructor setting it, so getRoot
 * returns null until it is assigned.
 */
package com.android.droi.searchbox.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FremeeDislikeItemLayoutBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
