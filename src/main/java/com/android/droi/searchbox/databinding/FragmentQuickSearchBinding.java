/*
 * Holds typed references to a quick-search screen's header, title texts, two icons and list, so
 * callers need no ID lookups. inflate builds the view tree and passes it to bind. bind checks each
 * required child in order and throws, naming the first one missing. The content layout is the root
 * itself rather than a child.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.R;

public final class FragmentQuickSearchBinding implements ViewBinding {
  /**
   * Root of the layout; contentLayout holds this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaImageView alphaIconOne;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AlphaImageView alphaIconTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the lookup order in bind, not the field order. titleText and subtitleText
   * share a type, as do the two icons, so swapping either pair compiles but binds the wrong view.
   */
  public FragmentQuickSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull AlphaImageView alphaIconOne, @NonNull AlphaImageView alphaIconTwo,
      @NonNull RelativeLayout headerLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.alphaIconOne = alphaIconOne;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.alphaIconTwo = alphaIconTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickSearchBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it holds the ID whose lookup returned null.
    int id;
    // Each null lookup leaves the block early; for example, if listView is missing, id equals that
    // list's ID when the throw below runs.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = 2131299814;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Comes from the root by cast, with no lookup; a root of another type throws
      // ClassCastException here, after bg and listView were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131299980;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131300015;
      AlphaImageView alphaIconOne = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconOne == null) {
        break missingId;
      }

      id = 2131300030;
      AlphaImageView alphaIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconTwo == null) {
        break missingId;
      }

      id = 2131300035;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131300276;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout and the cast rootView are the same object, so passing them in each other's
      // positions still stores the root in both fields.
      return new FragmentQuickSearchBinding(contentLayout,
          bg, listView, (ConstraintLayout) rootView, titleText, alphaIconOne,
          alphaIconTwo, headerLayout, subtitleText);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
