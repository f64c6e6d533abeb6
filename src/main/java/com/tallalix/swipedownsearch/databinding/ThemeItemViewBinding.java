/*
 * Declares typed view handles for a theme list item: a card, an image, two text views for name and
 * size, and a frame for an action. The subclass passes these views in and the constructor stores
 * them unchanged.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  public ThemeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionLayout, CardView cardView, ImageView image, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.cardView = cardView;
    this.image = image;
    this.name = name;
    this.size = size;
  }
}
