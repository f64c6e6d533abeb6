/*
 * Binds a FrameLayout screen made of a background image, a nested search bar, the bar's CardView
 * container and a top container. inflate builds the view tree from search_library_layout and
 * passes it to bind. bind looks the children up in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The nested search bar is bound through
 * SearchLibraryEdittextViewBinding.bind, so that method's own checks run inside this one.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.swipedownsearch.R;

public final class SearchLibraryLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout topContainer;

  public SearchLibraryLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull SearchLibraryEdittextViewBinding searchEdit, @NonNull CardView searchEditContainer,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.background = background;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next step; with attachToParent true and a null parent, addView would throw.
    View root = inflater.inflate(R.layout.search_library_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLibraryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.search_edit;
      View searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      // This runs before the container and top container checks, so a layout missing both an inner
      // search bar view and search_edit_container fails with the inner view's id name.
      SearchLibraryEdittextViewBinding searchEditBinding = SearchLibraryEdittextViewBinding.bind(searchEdit);

      id = R.id.search_edit_container;
      CardView searchEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchEditContainer == null) {
        break missingId;
      }

      id = R.id.topcontainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new SearchLibraryLayoutBinding((FrameLayout) rootView, background, searchEditBinding,
          searchEditContainer, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
