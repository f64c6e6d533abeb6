/*
 * getRoot returns whatever the public, non-final TextView field rootView currently holds; no
 * inflating or child lookup happens.
 */
package com.android.droi.searchbox.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class KdTabTextLayoutBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
