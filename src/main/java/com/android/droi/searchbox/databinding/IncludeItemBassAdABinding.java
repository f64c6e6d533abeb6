/*
 * Exposes a self-render ad container view as the binding root. No children are bound, and the
 * public non-final rootView is null until something sets it.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class IncludeItemBassAdABinding implements ViewBinding {
  @NonNull
  public NativeSelfRenderAdContainer rootView;

  @Override
  @NonNull
  public NativeSelfRenderAdContainer getRoot() {
    return rootView;
  }
}
