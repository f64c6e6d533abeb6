/*
 * Wraps a BoldTextView as a view binding root; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.browser.view.BoldTextView;

public final class ViewOrderTabTextBinding implements ViewBinding {
  @NonNull
  public BoldTextView rootView;

  @Override
  @NonNull
  public BoldTextView getRoot() {
    return rootView;
  }
}
