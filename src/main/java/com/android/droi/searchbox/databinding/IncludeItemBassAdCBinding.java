/*
 * Exposes a self-render ad container as the binding root. rootView is public and mutable, has no
 * constructor, and is null until set.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class IncludeItemBassAdCBinding implements ViewBinding {
  @NonNull
  public NativeSelfRenderAdContainer rootView;

  @Override
  @NonNull
  public NativeSelfRenderAdContainer getRoot() {
    return rootView;
  }
}
