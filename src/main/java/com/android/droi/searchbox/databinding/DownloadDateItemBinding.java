/*
 * Supplies a RelativeLayout as the ViewBinding root; the field is public and non-final, and
 * getRoot returns it without checks.
 */
package com.android.droi.searchbox.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadDateItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
