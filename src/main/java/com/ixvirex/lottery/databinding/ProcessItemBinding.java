/*
 * Holds the four text views of one withdrawal row so an adapter can fill them without repeated
 * lookups. inflate creates the row layout, optionally attaches it, and hands the row to bind. bind
 * finds amount, detail, status and time in that order and fails on the first one absent. The root
 * is cast to ConstraintLayout, so the layout's top element has to be one.
 */
package com.ixvirex.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;

/** Binding for R.layout.process_item: a withdrawal's status, amount, time and its detail link. */
public final class ProcessItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  public ProcessItemBinding(@NonNull ConstraintLayout root, @NonNull TextView amount,
      @NonNull TextView detail, @NonNull TextView status, @NonNull TextView time) {
    this.root = root;
    this.amount = amount;
    this.detail = detail;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still lets a non-null
    // parent supply layout params during inflation. bind then always receives the row itself,
    // rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.process_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and id is overwritten before each lookup. So a missing time view
    // reports time even though amount, detail and status were found.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ProcessItemBinding((ConstraintLayout) rootView, amount, detail, status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
