/*
 * Treats a RecyclerView itself as the ViewBinding root, so getRoot returns the list view stored in
 * the public rootView field.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DownloadFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
