/*
 * Gathers typed references to the views of a browser main screen whose root is a RootView: text
 * buttons, a Lottie animation, a recycler list, a tab strip, two view pagers, custom parent views
 * and a nested search bar with its own binding. inflate builds the hierarchy from a layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind resolves each
 * child by id in a fixed order and delegates the search bar subtree to
 * BrowserSearchViewBinding.bind. It either returns a populated binding or throws, naming the first
 * id it could not find.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.browser.view.Browser_MyViewPager;
import com.android.browser.view.EditParentView;
import com.android.browser.view.ParentView;
import com.android.browser.view.RootView;
import com.kwad.sdk.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Every field is final and set once by the constructor, so a binding reflects the hierarchy at
 * bind time; replacing a view in the tree afterwards does not update these references.
 */
public final class FragmentBrowserMainBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RootView; getRoot returns it.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnFavorit;

  @NonNull
  public final LottieAnimationView ivLess;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final EditParentView editParentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ParentView parentView;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final LinearLayout layoutEleven;

  @NonNull
  public final ImageView iconView;

  /**
   * A child binding rather than a view: its root is the view found under the search bar id, and
   * its inner views are resolved by BrowserSearchViewBinding.bind.
   */
  @NonNull
  public final BrowserSearchViewBinding searchBar;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  /**
   * Separate from pager below: this is the Browser_MyViewPager found under its own id, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final Browser_MyViewPager viewPager;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final ImageView imageNineteen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * A plain ViewPager looked up independently of viewPager, so the two fields refer to different
   * views.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textTwentyOne;

  /**
   * Takes 34 arguments from bind in lookup order; rootView and root are the same cast object when
   * called from bind, and only rootView is stored as the root.
   */
  public FragmentBrowserMainBinding(@NonNull RootView rootView, @NonNull TextView btnCollect,
      @NonNull TextView btnFavorit, @NonNull ConstraintLayout clFullScreenTips,
      @NonNull LottieAnimationView ivLess, @NonNull LinearLayout layoutFour,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull EditParentView editParentView, @NonNull RecyclerView recyclerView,
      @NonNull ParentView parentView, @NonNull TextView textEleven, @NonNull TextView textTwelve,
      @NonNull LinearLayout layoutEleven, @NonNull ImageView iconView, @NonNull RootView root,
      @NonNull BrowserSearchViewBinding searchBar, @NonNull LinearLayout layoutThree,
      @NonNull ConstraintLayout constraintLayout, @NonNull SmartTabLayout tabLayout,
      @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull RelativeLayout layoutSix,
      @NonNull Browser_MyViewPager viewPager, @NonNull TextView textSeventeen,
      @NonNull ImageView imageNineteen, @NonNull LinearLayout layoutSeven,
      @NonNull RelativeLayout layoutEight, @NonNull TextView textTwenty,
      @NonNull RelativeLayout layoutNine, @NonNull LinearLayout layoutContainer,
      @NonNull ViewPager pager, @NonNull TextView textTwentyOne) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnFavorit = btnFavorit;
    this.ivLess = ivLess;
    this.layoutFour = layoutFour;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.editParentView = editParentView;
    this.recyclerView = recyclerView;
    this.parentView = parentView;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.layoutEleven = layoutEleven;
    this.iconView = iconView;
    this.searchBar = searchBar;
    this.layoutThree = layoutThree;
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.viewPager = viewPager;
    this.textSeventeen = textSeventeen;
    this.imageNineteen = imageNineteen;
    this.textTwenty = textTwenty;
    this.layoutContainer = layoutContainer;
    this.pager = pager;
    this.textTwentyOne = textTwentyOne;
  }

  @Override
  @NonNull
  public RootView getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it;
   * parent may be null otherwise.
   */
  @NonNull
  public static FragmentBrowserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root as its RootView; a given parent only supplies layout parameters at this
    // step.
    View root = inflater.inflate(2131493094, parent, false);
    // Attaching happens before bind, so if a lookup then fails, the view stays added to parent
    // while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate either returns a complete binding or
    // propagates NullPointerException.
    return bind(root);
  }

  /**
   * Requires rootView to be a RootView; the cast comes after fifteen successful lookups, so a
   * missing earlier child is reported before a wrong root type would be detected.
   */
  @NonNull
  public static FragmentBrowserMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break jumps past the return with id still holding the value of the lookup that failed,
    // which the code after the block reports.
    missingId: {
      id = 2131296480;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = 2131296481;
      TextView btnFavorit = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorit == null) {
        break missingId;
      }

      // Looked up and required like the others, although the binding keeps no field for it; if it
      // is absent, bind still throws.
      id = 2131296536;
      ConstraintLayout clFullScreenTips = ViewBindings.findChildViewById(rootView, id);
      if (clFullScreenTips == null) {
        break missingId;
      }

      id = 2131296618;
      LottieAnimationView ivLess = ViewBindings.findChildViewById(rootView, id);
      if (ivLess == null) {
        break missingId;
      }

      id = 2131296619;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131296677;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131296712;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131296722;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131297013;
      EditParentView editParentView = ViewBindings.findChildViewById(rootView, id);
      if (editParentView == null) {
        break missingId;
      }

      id = 2131299076;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299683;
      ParentView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = 2131299699;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131299749;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = 2131299808;
      LinearLayout layoutEleven = ViewBindings.findChildViewById(rootView, id);
      if (layoutEleven == null) {
        break missingId;
      }

      id = 2131299811;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Same reference as rootView, cast once here and passed to the constructor in two positions.
      RootView root = (RootView) rootView;

      id = R.id.search_bar;
      // Only the search bar's presence is checked here, as a plain View; resolving its inner views
      // is left to BrowserSearchViewBinding.bind at the next step.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so this nested binding is built even when a later
      // child is missing and bind then throws.
      BrowserSearchViewBinding binding_searchBar = BrowserSearchViewBinding.bind(searchBar);

      id = 2131300011;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131300037;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131300140;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131300244;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = 2131301006;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = 2131301151;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      // Unlike most ids here, this one comes from a named constant in another R class; the lookup
      // still searches beneath the same rootView.
      id = com.bytedance.pangrowthsdk.R.id.viewpager;
      Browser_MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131301245;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = 2131301250;
      ImageView imageNineteen = ViewBindings.findChildViewById(rootView, id);
      if (imageNineteen == null) {
        break missingId;
      }

      id = 2131301251;
      LinearLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = 2131301252;
      RelativeLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = 2131301253;
      TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      id = 2131301260;
      RelativeLayout layoutNine = ViewBindings.findChildViewById(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      id = 2131301261;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = 2131301263;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131301291;
      TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      // root appears twice in the argument list, first as rootView and again as root, and both are
      // the cast argument of bind.
      return new FragmentBrowserMainBinding(root, btnCollect, btnFavorit,
          clFullScreenTips, ivLess, layoutFour, textFour, textFive, textSix, editParentView,
          recyclerView, parentView, textEleven, textTwelve, layoutEleven, iconView,
          root, binding_searchBar, layoutThree, constraintLayout, tabLayout,
          textFifteen, textSixteen, layoutSix, viewPager, textSeventeen, imageNineteen, layoutSeven,
          layoutEight, textTwenty, layoutNine, layoutContainer, pager, textTwentyOne);
    }
    // Reached only through a break; for example, if tabLayout is absent, id still holds the value
    // assigned just before its lookup, and getResourceName turns that into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
