/*
 * Turns a layout into a typed holder. inflate builds the view tree and passes the root to bind,
 * which looks up four required children by ID and either builds the binding or throws if any child
 * is absent. Only the root and the content RelativeLayout are kept as fields. The image view and
 * the two text views are checked for presence and then dropped.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEduSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  public ActivityEduSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView cancelImageView,
      @NonNull TextView jumpTextView, @NonNull TextView letoSkipTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its ID and breaks out of this labelled block, skipping
    // the return. The first absent view, in the order below, decides the error message.
    missingId: {
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131296398);
      if (contentLayout == null) {
        id = 2131296398;
        break missingId;
      }
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, 2131297017);
      if (cancelImageView == null) {
        id = 2131297017;
        break missingId;
      }
      TextView jumpTextView = ViewBindings.findChildViewById(rootView, 2131299191);
      if (jumpTextView == null) {
        id = 2131299191;
        break missingId;
      }
      TextView letoSkipTextView = ViewBindings.findChildViewById(rootView, 2131299664);
      if (letoSkipTextView == null) {
        id = 2131299664;
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityEduSplashBinding((ConstraintLayout) rootView, contentLayout,
          cancelImageView, jumpTextView, letoSkipTextView);
    }
    // Converts the numeric ID into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
