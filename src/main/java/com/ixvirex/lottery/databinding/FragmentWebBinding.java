/*
 * Gives typed access to a ConstraintLayout-rooted screen made of a title bar and a WebView from
 * the com.tencent.smtt.sdk package. bind finds the title bar first, wraps it through
 * TitleBarBinding.bind, then finds the web view, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.ixvirex.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentWebBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final WebView webView;

  public FragmentWebBinding(@NonNull ConstraintLayout root, @NonNull TitleBarBinding titleBar,
      @NonNull WebView webView) {
    this.root = root;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before web_view is looked up, so anything TitleBarBinding.bind throws surfaces
      // first.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.web_view;
      // The found view is returned as the Tencent WebView type, not android.webkit.WebView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebBinding((ConstraintLayout) rootView, binding_titleBar, webView);
    }
    // id still holds the failed lookup, e.g. web_view when only the title bar was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
