/*
 * Provides a FrameLayout root under the ViewBinding interface; getRoot returns the public rootView
 * field, whose value callers may set directly.
 */
package com.android.droi.searchbox.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadWebsitDialogLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
