/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and holds typed references to an image,
 * an icon, a title text and an index text. inflate builds the tree detached, adds it to the parent
 * only if asked, and passes it to bind. bind fetches the four children in a fixed order: image,
 * icon, title, index. It stops at the first missing one and throws with that view's resource name.
 * rootView and tagItem both point at the same root.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

public final class ItemQuickSearchTagSearchingBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tagItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndex;

  public ItemQuickSearchTagSearchingBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull AppCompatImageView icon,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout tagItem, @NonNull TextView title,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.icon = icon;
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
  public static ItemQuickSearchTagSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, inflate returns the new root instead of the parent, which
    // is what bind needs to search.
    View root = inflater.inflate(2131493162, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSearchTagSearchingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Breaking out of this labeled block on any null lookup skips the constructor, so the throw
    // below reports the id set just before that lookup.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297282;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root serves as tagItem, so it needs no lookup; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout tagItem = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = 2131300279;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131300280;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The constructor is reached only after all four lookups have returned non-null views.
      return new ItemQuickSearchTagSearchingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          imageView, icon, tagItem, title, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
