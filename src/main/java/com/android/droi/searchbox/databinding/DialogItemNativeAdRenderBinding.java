/*
 * Uses a public NativeSelfRenderAdContainer field as the ViewBinding root, and getRoot simply
 * returns that field's current value with no lookup or check.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class DialogItemNativeAdRenderBinding implements ViewBinding {
  @NonNull
  public NativeSelfRenderAdContainer rootView;

  @Override
  @NonNull
  public NativeSelfRenderAdContainer getRoot() {
    return rootView;
  }
}
