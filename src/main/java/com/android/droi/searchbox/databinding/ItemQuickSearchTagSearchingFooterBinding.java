/*
 * Wraps an inflated view tree rooted at a ConstraintLayout that has one required text child,
 * exposed as tvIndex. inflate creates the tree detached, attaches it only when asked, and binds
 * it. bind throws with the resource name of the missing ID if that child is absent.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQuickSearchTagSearchingFooterBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndex;

  public ItemQuickSearchTagSearchingFooterBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSearchTagSearchingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, and attaching to a parent afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(2131493163, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSearchTagSearchingFooterBinding bind(@NonNull View rootView) {
    // id keeps the looked-up ID so the throw below can name it when the child is missing.
    int id;
    missingId: {
      id = 2131296857;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though the
      // child was found.
      return new ItemQuickSearchTagSearchingFooterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
