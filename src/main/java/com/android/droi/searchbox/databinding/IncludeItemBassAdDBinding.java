/*
 * Exposes a self-render ad container view as the binding root. No child views are bound, and
 * rootView begins null until something assigns it.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class IncludeItemBassAdDBinding implements ViewBinding {
  @NonNull
  public NativeSelfRenderAdContainer rootView;

  @Override
  @NonNull
  public NativeSelfRenderAdContainer getRoot() {
    return rootView;
  }
}
