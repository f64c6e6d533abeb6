/*
 * Wraps a GridView as a view binding root; getRoot returns whatever is stored in the public
 * rootView field.
 */
package com.android.droi.searchbox.databinding;

import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebsiteGridviewBinding implements ViewBinding {
  @NonNull
  public GridView rootView;

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }
}
