/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and keeps typed references to its close
 * button, image, title text and index text, so callers need not look them up again. inflate builds
 * the tree detached, adds it to the parent only if asked, then passes it to bind. bind looks up
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. rootView and tagItem both refer to the same root view.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

public final class ItemQuickSearchTagBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tagItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndex;

  public ItemQuickSearchTagBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatImageButton close, @NonNull ImageFilterView imageView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout tagItem, @NonNull TextView title,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.close = close;
    this.imageView = imageView;
    this.tagItem = tagItem;
    this.title = title;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than the
    // parent, so bind always receives the tree it must search.
    View root = inflater.inflate(2131493159, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSearchTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw with id still holding the view that was missing, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // tagItem is the root itself, so it needs no lookup; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout tagItem = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = 2131300277;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131300279;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemQuickSearchTagBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          close, imageView, tagItem, title, tvIndex);
    }
    // getResourceName turns the numeric id into a readable name for the message, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
