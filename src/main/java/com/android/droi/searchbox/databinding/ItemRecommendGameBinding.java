/*
 * getRoot returns whatever the public, non-final ImageView field rootView currently holds; no
 * inflating or child lookup is done here.
 */
package com.android.droi.searchbox.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendGameBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
