/*
 * Binds a layout made of one RecyclerView root. inflate builds it, and bind checks for null and
 * then casts, so rootView and secondRecycler are one object.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentQuickEntranceSearchBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the root list itself, since bind does no ID lookup.
   */
  @NonNull
  public final RecyclerView secondRecycler;

  public FragmentQuickEntranceSearchBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickEntranceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickEntranceSearchBinding bind(@NonNull View rootView) {
    // Guards against null directly, because the cast below would let null through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    RecyclerView secondRecycler = (RecyclerView) rootView;

    return new FragmentQuickEntranceSearchBinding((RecyclerView) rootView, secondRecycler);
  }
}
