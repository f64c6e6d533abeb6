/*
 * Looks up empty_layout, recycler_view and title_bar under the root, in that order. The first one
 * missing ends the labelled block, and its id goes into the NullPointerException. title_bar is an
 * included layout, so it is bound into a nested TitleBarBinding before the outer binding is built.
 */
package com.ixvirex.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;

/** Binding for R.layout.fragment_process_page. */
public final class FragmentProcessPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding titleBar;

  public FragmentProcessPageBinding(@NonNull ConstraintLayout root, @NonNull View emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding titleBar) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProcessPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar's View is wrapped in its own binding rather than stored as is.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new FragmentProcessPageBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          binding_titleBar);
    }
    // id still holds the lookup that failed, for example recycler_view when only empty_layout was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
