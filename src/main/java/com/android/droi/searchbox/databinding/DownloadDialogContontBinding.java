/*
 * Holds typed references to the checkbox, four text views, a nested linear layout and a progress
 * indicator of a dialog layout whose root is a LinearLayoutCompat. bind looks each child up by id
 * beneath the given root view. It stops at the first absent one and throws. Otherwise it passes
 * all of them to the constructor, which stores them in final fields for callers to read.
 */
package com.android.droi.searchbox.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.android.droi.searchbox.R;

public final class DownloadDialogContontBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textFour;

  /**
   * Receives the views bind resolved, in lookup order; rootView and containerLayout are the same
   * object when called from bind, and rootView is the one stored as the root.
   */
  public DownloadDialogContontBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayoutCompat containerLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull LinearLayout layoutEight, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.layoutEight = layoutEight;
    this.progressIndicator = progressIndicator;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayoutCompat because it is cast to that type; a root of any
   * other type throws ClassCastException once the checkbox lookup has succeeded.
   */
  @NonNull
  public static DownloadDialogContontBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break from this labelled block skips the return and leaves id holding the value assigned
    // just before the failed lookup.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast comes after the checkbox lookup, so a missing checkbox is reported before a wrong
      // root type would be detected.
      LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

      id = 2131296990;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297097;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297098;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131299405;
      LinearLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = 2131299725;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131299730;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new DownloadDialogContontBinding((LinearLayoutCompat) rootView, checkbox,
          containerLayout, textOne, textTwo, textThree, layoutEight, progressIndicator, textFour);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, if textTwo is absent, id still holds the value set before its lookup and that name
    // is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
