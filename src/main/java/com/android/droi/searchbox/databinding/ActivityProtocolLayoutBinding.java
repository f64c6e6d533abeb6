/*
 * Exposes a RelativeLayout as the binding root via getRoot; rootView is public and assigned by
 * calling code.
 */
package com.android.droi.searchbox.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityProtocolLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
