/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding an image, a title bar
 * and a text view. bind looks the three children up by id in a fixed order and turns the title bar
 * view into its own binding. Only the root and that title bar binding are kept in fields.
 */
package com.ixvirex.lottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;

public final class FragmentWatchAdNoTimesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Arguments follow the order in which bind looks the children up, after the root.
   */
  public FragmentWatchAdNoTimesBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView textView) {
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWatchAdNoTimesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentWatchAdNoTimesBinding((ConstraintLayout) rootView, imageView,
          binding_titleBar, textView);
    }
    // Reached only through a break, so id is the first id not found: if imageView6 exists but
    // title_bar does not, the message names title_bar and tv_1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
