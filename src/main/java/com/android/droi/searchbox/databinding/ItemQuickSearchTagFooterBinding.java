/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes that root both as rootView
 * and as content. bind requires an image child and an index text child, checked in that order, and
 * throws with the resource name of the first one missing. inflate creates the tree detached, adds
 * it to the parent only when attachToParent is true, and then binds it.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

public final class ItemQuickSearchTagFooterBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  public ItemQuickSearchTagFooterBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageFilterView imageView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout content,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSearchTagFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than the parent; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(2131493161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSearchTagFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Each null lookup jumps past the constructor to the throw below, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // content is the root itself rather than a child, so it needs no lookup; the cast fails with
      // ClassCastException if the root is some other type.
      androidx.constraintlayout.widget.ConstraintLayout content = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = 2131300279;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemQuickSearchTagFooterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          imageView, content, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
