/*
 * Exposes a KsFrameLayout root through a public, assignable field; getRoot returns it under its
 * specific type, so callers need no cast.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.droi.searchbox.kd.KsFrameLayout;

public final class FragmentKsBinding implements ViewBinding {
  @NonNull
  public KsFrameLayout rootView;

  @Override
  @NonNull
  public KsFrameLayout getRoot() {
    return rootView;
  }
}
