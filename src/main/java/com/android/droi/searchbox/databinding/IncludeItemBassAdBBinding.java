/*
 * Exposes a self-render ad container view as the root of a layout binding. No child views are
 * bound, and rootView stays null until assigned.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class IncludeItemBassAdBBinding implements ViewBinding {
  @NonNull
  public NativeSelfRenderAdContainer rootView;

  @Override
  @NonNull
  public NativeSelfRenderAdContainer getRoot() {
    return rootView;
  }
}
