/*
 * Gives typed access to a ConstraintLayout-rooted list item layout with a button, a shapeable logo
 * image, a guideline and four text views, inflated from R.layout.lottery_item. inflate creates the
 * view, adds it to the parent only on request, and passes it to bind. bind searches the seven
 * child ids in a fixed order and stops at the first absent one, throwing a NullPointerException
 * with that id's resource name. Its field set and lookup order match LotteryItem2Binding; the two
 * classes differ only in the layout resource they inflate.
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
 * Fields are final and assigned once, so a binding stays tied to the item view it was created for.
 */
public final class LotteryItemBinding implements ViewBinding {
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
   * Children arrive in bind's lookup order after the root; the guideline is taken here but not
   * stored.
   */
  public LotteryItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btGoUser,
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
  public static LotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params suited to it, but
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.lottery_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened when bind runs, so a failed lookup leaves the new view
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LotteryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.bt_go_user;
      AppCompatButton btGoUser = ViewBindings.findChildViewById(rootView, id);
      if (btGoUser == null) {
        break missingId;
      }

      // This lookup must succeed for bind to return, even though the guideline is not kept
      // afterwards.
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

      // The lookup uses id yuan but stores the view as yuanLabel; the two names must be kept in
      // step by hand.
      id = R.id.yuan;
      TextView yuanLabel = ViewBindings.findChildViewById(rootView, id);
      if (yuanLabel == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root; any other type throws
      // ClassCastException after all lookups pass.
      return new LotteryItemBinding((ConstraintLayout) rootView, btGoUser, guideline, icBrandLogo,
          tvExpireTime, tvMoney, tvName, yuanLabel);
    }
    // Only a break gets here, so id names the first missing child: if tv_money is absent, the
    // message names tv_money, and tv_name and yuan are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
