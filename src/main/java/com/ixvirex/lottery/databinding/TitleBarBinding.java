/*
 * Wraps the shared title bar so every screen sets its title and back action the same way. bind
 * finds the back button and the title text under the given root and throws, naming the resource,
 * when either is missing. FragmentWatchAdFailedBinding calls it on the title_bar child it located,
 * and the fragments call it on view.findViewById(R.id.title_bar).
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

/** Binding for R.layout.title_bar: a back button and a title. */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  public TitleBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new TitleBarBinding((ConstraintLayout) rootView, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
