/*
 * Wraps an inflated view tree rooted at a RelativeLayout and holds typed references to edit and
 * exit image buttons, an Overview scroller, a number text and a RecyclerView grid. Both inflate
 * forms create the tree detached and hand it to bind. bind looks up six children in a fixed order
 * and requires all of them, including a LinearLayout that has no field of its own. It throws,
 * naming the first ID it could not find, before any binding is built.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import overview.views.Overview;

public final class MultiWindowFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Overview itemsScroller;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView gridItems;

  public MultiWindowFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnEdit,
      @NonNull ImageView btnExit, @NonNull Overview itemsScroller, @NonNull TextView numberTv,
      @NonNull LinearLayout recentsAction, @NonNull RecyclerView gridItems) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnExit = btnExit;
    this.itemsScroller = itemsScroller;
    this.numberTv = numberTv;
    this.gridItems = gridItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiWindowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no parent: it passes null and false, so nothing is attached and the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131493802, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiWindowFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Lookups run in field order, and any null breaks out of this labeled block to the throw, with
    // id still set to the view that was missing.
    missingId: {
      id = 2131299292;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = 2131299293;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = 2131299295;
      Overview itemsScroller = ViewBindings.findChildViewById(rootView, id);
      if (itemsScroller == null) {
        break missingId;
      }

      id = 2131299296;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = 2131299298;
      // This LinearLayout must be present for bind to succeed, so a layout without it fails here
      // with an exception that names its ID.
      LinearLayout recentsAction = ViewBindings.findChildViewById(rootView, id);
      if (recentsAction == null) {
        break missingId;
      }

      id = 2131299817;
      RecyclerView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // is another type, even when every child was found.
      return new MultiWindowFragmentBinding((RelativeLayout) rootView, btnEdit, btnExit,
          itemsScroller, numberTv, recentsAction, gridItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
