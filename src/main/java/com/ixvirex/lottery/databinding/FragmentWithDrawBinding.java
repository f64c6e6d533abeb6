/*
 * Gives typed access to a ConstraintLayout-rooted layout with two RecyclerViews, several text
 * views and a title bar. bind checks nine child ids in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException with that id's resource name. When all are
 * present it passes them to the constructor. The constructor keeps six of the children plus the
 * root as public final fields. Callers reach textView4, textView6 and textView7 only through the
 * view tree.
 */
package com.ixvirex.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.lottery.R;

public final class FragmentWithDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView goWithdraw;

  @NonNull
  public final TextView goWithdrawProcessPage;

  @NonNull
  public final RecyclerView rcQuota;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBalance;

  /**
   * Parameters appear in the same order as the lookups in bind, so a new child must be added to
   * both in step.
   */
  public FragmentWithDrawBinding(@NonNull ConstraintLayout root, @NonNull TextView goWithdraw,
      @NonNull TextView goWithdrawProcessPage, @NonNull RecyclerView rcQuota,
      @NonNull RecyclerView rcType, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvBalance) {
    this.root = root;
    this.goWithdraw = goWithdraw;
    this.goWithdrawProcessPage = goWithdrawProcessPage;
    this.rcQuota = rcQuota;
    this.rcType = rcType;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWithDrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.go_withdraw;
      TextView goWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (goWithdraw == null) {
        break missingId;
      }

      id = R.id.go_withdraw_process_page;
      TextView goWithdrawProcessPage = ViewBindings.findChildViewById(rootView, id);
      if (goWithdrawProcessPage == null) {
        break missingId;
      }

      id = R.id.rc_quota;
      RecyclerView rcQuota = ViewBindings.findChildViewById(rootView, id);
      if (rcQuota == null) {
        break missingId;
      }

      id = R.id.rc_type;
      RecyclerView rcType = ViewBindings.findChildViewById(rootView, id);
      if (rcType == null) {
        break missingId;
      }

      // The three lookups below are still required: a layout without textView4, textView6 or
      // textView7 makes bind throw, even though no field keeps them.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar happens right after its lookup succeeds, so tv_balance is not
      // searched until this call returns.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type fails
      // with ClassCastException after every lookup has passed.
      return new FragmentWithDrawBinding((ConstraintLayout) rootView, goWithdraw,
          goWithdrawProcessPage, rcQuota, rcType, textView4, textView6, textView7, binding_titleBar,
          tvBalance);
    }
    // Reached only by a break, so id is the first missing view in lookup order; with go_withdraw
    // present and go_withdraw_process_page absent, the message names go_withdraw_process_page and
    // the later seven ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
