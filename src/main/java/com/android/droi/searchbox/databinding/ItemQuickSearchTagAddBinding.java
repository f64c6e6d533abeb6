/*
 * Binds a tag item layout whose ConstraintLayout root holds an ImageFilterView, an
 * AppCompatImageView and a TextView. inflate builds the tree and calls bind. bind looks up the
 * image, then the add image, then the text, and stops at the first one missing. The root serves as
 * both rootView and tagLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

public final class ItemQuickSearchTagAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImageView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout tagLayout;

  /**
   * The parameters run image, add image, tag layout, text, unlike the field order. bind passes the
   * same root for both rootView and tagLayout.
   */
  public ItemQuickSearchTagAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull AppCompatImageView addImageView,
      @NonNull ConstraintLayout tagLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.imageView = imageView;
    this.textView = textView;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSearchTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131493160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSearchTagAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view's ID, so the thrown message
    // names the first absent child.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297282;
      AppCompatImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      // This cast runs before the text lookup, so a root of the wrong type fails with
      // ClassCastException even when the TextView is also missing.
      ConstraintLayout tagLayout = (ConstraintLayout) rootView;

      id = 2131300279;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemQuickSearchTagAddBinding(tagLayout, imageView, addImageView, tagLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
