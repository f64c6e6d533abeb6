/*
 * Gives typed access to a ConstraintLayout-rooted list item layout holding a button, a shapeable
 * logo image, a guideline and four text views. inflate creates the view from
 * R.layout.lottery_item2, optionally adds it to a parent, then passes it to bind. bind looks up
 * seven children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The constructor keeps the root, the button, the logo and the four text views; the
 * guideline is a required lookup only.
 */
package com.ixvirex.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is assigned once by the constructor and never changes, so one binding always points
 * at one inflated item.
 */
public final class LotteryItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btGoUser;

  @NonNull
  public final ShapeableImageView icBrandLogo;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView yuanLabel;

  /**
   * Arguments follow bind's lookup order after the root, with guideline in second place among the
   * children.
   */
  public LotteryItem2Binding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btGoUser,
      @NonNull Guideline guideline, @NonNull ShapeableImageView icBrandLogo,
      @NonNull TextView tvExpireTime, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView yuanLabel) {
    this.root = root;
    this.btGoUser = btGoUser;
    this.icBrandLogo = icBrandLogo;
    this.tvExpireTime = tvExpireTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.yuanLabel = yuanLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotteryItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent, while false
    // keeps the view unattached so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.lottery_item2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already in the parent if the lookup throws.
    return bind(root);
  }

  @NonNull
  public static LotteryItem2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.bt_go_user;
      AppCompatButton btGoUser = ViewBindings.findChildViewById(rootView, id);
      if (btGoUser == null) {
        break missingId;
      }

      // The guideline must be present for bind to succeed, even though no field keeps it.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_brandLogo;
      ShapeableImageView icBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (icBrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_expireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id is yuan while the field is yuanLabel; renaming the id in the layout means changing
      // this lookup.
      id = R.id.yuan;
      TextView yuanLabel = ViewBindings.findChildViewById(rootView, id);
      if (yuanLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // seven children were found.
      return new LotteryItem2Binding((ConstraintLayout) rootView, btGoUser, guideline, icBrandLogo,
          tvExpireTime, tvMoney, tvName, yuanLabel);
    }
    // id is the first id not found: with bt_go_user present and guideline2 absent, the message
    // names guideline2 and ic_brandLogo onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
