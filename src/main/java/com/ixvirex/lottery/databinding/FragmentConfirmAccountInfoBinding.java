/*
 * Holds the five child views of the confirm-account layout plus its root. bind looks each one up
 * by id, in a fixed order, inside a labelled block. The first id not found breaks out of the block
 * while id still holds it, so the thrown NullPointerException names the missing resource. The
 * binding is built only when all five views are found.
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

/** Binding for R.layout.fragment_confirm_account_info. */
public final class FragmentConfirmAccountInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView userNameText;

  public FragmentConfirmAccountInfoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancelButton, @NonNull ImageView closeIcon,
      @NonNull TextView confirmButton, @NonNull TextView phoneText,
      @NonNull TextView userNameText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.phoneText = phoneText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConfirmAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.cancel_button;
      // Searches the descendants of rootView, so the views may be nested at any depth.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new FragmentConfirmAccountInfoBinding((ConstraintLayout) rootView, cancelButton,
          closeIcon, confirmButton, phoneText, userNameText);
    }
    // getResourceName gives the full package:type/name form, such as
    // com.ixvirex.lottery:id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
