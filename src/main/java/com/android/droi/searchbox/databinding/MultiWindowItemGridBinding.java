/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and keeps typed references to an app
 * icon, a checkbox image and a task description text. inflate builds the tree detached, adds it to
 * the parent only on request, and passes it to bind. bind requires five children in a fixed order:
 * icon, checkbox, an expand or collapse image, a LinearLayout, and the description. It throws on
 * the first one missing, giving its resource name.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiWindowItemGridBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView taskDescription;

  public MultiWindowItemGridBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView checkbox, @NonNull ImageView expandCollapse,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView taskDescription) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checkbox = checkbox;
    this.taskDescription = taskDescription;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiWindowItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the new root for bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(2131493804, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiWindowItemGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // A null from any lookup leaves this labeled block early, so the throw below names the id
    // assigned just before the failed lookup.
    missingId: {
      id = 2131297300;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131299294;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The expand or collapse image and the LinearLayout after it are required like the other
      // children; if either is missing, bind throws instead of returning.
      id = 2131299297;
      ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = 2131299299;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299300;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      // The constructor runs only once all five lookups succeed, and the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MultiWindowItemGridBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          appIcon, checkbox, expandCollapse, linearLayout, taskDescription);
    }
    // getResourceName converts the numeric id into a readable name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
