/*
 * Gives typed access to a ConstraintLayout-rooted layout made of a title bar, three image views,
 * many text views and three plain views. bind walks twenty-two child ids in a fixed order, from
 * the image views through the text views to v_1, v_2 and v_5. It stops at the first id that cannot
 * be found and throws a NullPointerException carrying that id's resource name. When every lookup
 * succeeds it hands all children to the constructor. The constructor stores the root, the title
 * bar binding, the three image views and nine text views. The other children exist only as lookups
 * that bind requires to succeed.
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

/**
 * Each field is final and set once in the constructor, so a binding always refers to the views it
 * was built from.
 */
public final class FragmentWithdrawDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivWithdrawProcessing;

  @NonNull
  public final ImageView ivWithdrawResult;

  @NonNull
  public final ImageView ivWithdrawStart;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvTaxi;

  @NonNull
  public final TextView tvWithdrawProcessingTime;

  @NonNull
  public final TextView tvWithdrawResult;

  @NonNull
  public final TextView tvWithdrawResultTime;

  @NonNull
  public final TextView tvWithdrawStartTime;

  /**
   * The constructor takes all twenty-two children in bind's lookup order after the root and, with
   * the title bar binding in the position of its lookup, keeps a subset of them as fields; a
   * caller that builds one directly must pass views in this same order.
   */
  public FragmentWithdrawDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivWithdrawProcessing, @NonNull ImageView ivWithdrawResult,
      @NonNull ImageView ivWithdrawStart, @NonNull View textView10, @NonNull View textView11,
      @NonNull TextView textView8, @NonNull TitleBarBinding titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAccount, @NonNull TextView tvMoney, @NonNull TextView tvMoney2,
      @NonNull TextView tvNote, @NonNull TextView tvTaxi, @NonNull TextView tvWithdrawProcessing,
      @NonNull TextView tvWithdrawProcessingTime, @NonNull TextView tvWithdrawResult,
      @NonNull TextView tvWithdrawResultTime, @NonNull TextView tvWithdrawStart,
      @NonNull TextView tvWithdrawStartTime, @NonNull View v1, @NonNull View v2,
      @NonNull View v5) {
    this.root = root;
    this.ivWithdrawProcessing = ivWithdrawProcessing;
    this.ivWithdrawResult = ivWithdrawResult;
    this.ivWithdrawStart = ivWithdrawStart;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvTaxi = tvTaxi;
    this.tvWithdrawProcessingTime = tvWithdrawProcessingTime;
    this.tvWithdrawResult = tvWithdrawResult;
    this.tvWithdrawResultTime = tvWithdrawResultTime;
    this.tvWithdrawStartTime = tvWithdrawStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWithdrawDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_withdraw_processing;
      ImageView ivWithdrawProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawProcessing == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_result;
      ImageView ivWithdrawResult = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawResult == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_start;
      ImageView ivWithdrawStart = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawStart == null) {
        break missingId;
      }

      // textView10 and textView11 are looked up as plain View, so any view type with these ids
      // satisfies the check, unlike textView8 below, which must be a TextView.
      id = R.id.textView10;
      View textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      View textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The title bar comes seventh; the six lookups before it must all succeed before it is
      // searched for.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs here, in the middle of the sequence, so anything it throws stops
      // bind before tv_1 and the later ids are looked up.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // tv_1 through tv_4 and tv_note are required by the lookup chain but are not kept in fields
      // after construction.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_taxi;
      TextView tvTaxi = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxi == null) {
        break missingId;
      }

      // Each of the start, processing and result stages has a text view and a time view looked up
      // here; only the time views and tv_withdraw_result end up in fields.
      id = R.id.tv_withdraw_processing;
      TextView tvWithdrawProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawProcessing == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_processing_time;
      TextView tvWithdrawProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawProcessingTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_result;
      TextView tvWithdrawResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawResult == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_result_time;
      TextView tvWithdrawResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawResultTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_start;
      TextView tvWithdrawStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStart == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_start_time;
      TextView tvWithdrawStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStartTime == null) {
        break missingId;
      }

      // v_1, v_2 and v_5 are the last three checks and are typed as plain View, so any view with
      // these ids passes.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all twenty-two lookups succeeded.
      return new FragmentWithdrawDetailBinding((ConstraintLayout) rootView, ivWithdrawProcessing,
          ivWithdrawResult, ivWithdrawStart, textView10, textView11, textView8, binding_titleBar,
          tv1, tv2, tv3, tv4, tvAccount, tvMoney, tvMoney2, tvNote, tvTaxi, tvWithdrawProcessing,
          tvWithdrawProcessingTime, tvWithdrawResult, tvWithdrawResultTime, tvWithdrawStart,
          tvWithdrawStartTime, v1, v2, v5);
    }
    // Only a break reaches this point, so id holds the first id in lookup order that was absent.
    // For example, with the three image views present but textView10 absent, the message names
    // textView10 and the later eighteen ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
