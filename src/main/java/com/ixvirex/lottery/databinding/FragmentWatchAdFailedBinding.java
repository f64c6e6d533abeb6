/*
 * Binds an already inflated watch-ad-failed layout. bind finds the nested title bar and the
 * watch-ad text view under the given root, binds the title bar through TitleBarBinding.bind, and
 * wraps everything with the root cast to ConstraintLayout. There is no inflate here, so callers
 * pass a view they inflated themselves.
 */
package com.ixvirex.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;

/** Binding for R.layout.fragment_watch_ad_failed. */
public final class FragmentWatchAdFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView watchAdButton;

  public FragmentWatchAdFailedBinding(@NonNull ConstraintLayout root,
      @NonNull TitleBarBinding titleBar, @NonNull TextView watchAdButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWatchAdFailedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one exit. id always holds the last id tried,
    // so the exception names exactly the view that was absent.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.watch_ad_button;
      TextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      return new FragmentWatchAdFailedBinding((ConstraintLayout) rootView, binding_titleBar, watchAdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
