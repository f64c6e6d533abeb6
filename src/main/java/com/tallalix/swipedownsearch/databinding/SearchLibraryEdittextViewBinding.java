/*
 * Wraps a ConstraintLayout search bar and checks that its scan, search_edit_iv and setting image
 * views exist before returning the binding. bind looks each id up in turn. The first missing one
 * breaks out of the labelled block with id still holding that id, and the id's resource name goes
 * into a NullPointerException. Only the root view is kept as a field.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.swipedownsearch.R;

public final class SearchLibraryEdittextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchLibraryEdittextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scan, @NonNull ImageView searchEditIv, @NonNull ImageView setting) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLibraryEdittextViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search_edit_iv;
      ImageView searchEditIv = ViewBindings.findChildViewById(rootView, id);
      if (searchEditIv == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all three children were found.
      return new SearchLibraryEdittextViewBinding((ConstraintLayout) rootView, scan, searchEditIv,
          setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
