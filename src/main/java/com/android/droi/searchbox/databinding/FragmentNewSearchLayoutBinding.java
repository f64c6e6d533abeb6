/*
 * Holds typed references to the views of one inflated search screen, so callers reach them as
 * fields instead of looking each up by ID. inflate builds the view tree and hands it to bind. bind
 * finds each required child under the root in a fixed order, stops at the first one that is
 * absent, and throws with that view's resource name. The error area is reached through its own
 * nested binding. Every field is set once in the constructor, and contentLayout refers to the same
 * object as rootView.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.browser.view.BroserConstraintLayout;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.TN_SearchWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelnefen.game.fcm.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentNewSearchLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; bind gets it by casting the view
   * it receives to this type.
   */
  @NonNull
  public final BroserConstraintLayout rootView;

  @NonNull
  public final AlphaImageView alphaIconFour;

  @NonNull
  public final AlphaImageView alphaIconOne;

  @NonNull
  public final AlphaImageView alphaIconThree;

  @NonNull
  public final AlphaImageView alphaIconTwo;

  @NonNull
  public final AlphaImageView alphaImageMiddle;

  @NonNull
  public final AlphaImageView alphaImageTop;

  /**
   * Same instance as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final BroserConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding that bind builds from the included error view, so that layout's own views are
   * reached through this object rather than through a bare container.
   */
  @NonNull
  public final WebviewLoadErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final RecyclerView resultsRecycler;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView suggestionRecycler;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TN_SearchWebView webView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments come in the order bind resolves the views, not in field order. Many parameters share
   * a type, such as the four icons or the text views, so a swapped pair would compile and still
   * wire the wrong view.
   */
  public FragmentNewSearchLayoutBinding(@NonNull BroserConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AlphaImageView alphaImageTop,
      @NonNull View divideLine, @NonNull ConstraintLayout featureLayout,
      @NonNull BroserConstraintLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText searchEditText, @NonNull ImageView logoImage,
      @NonNull ImageView iconImage, @NonNull RecyclerView resultsRecycler,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView suggestionRecycler, @NonNull WebviewLoadErrorLayoutBinding errorLayout,
      @NonNull RelativeLayout relativeContainer, @NonNull AlphaImageView alphaImageMiddle,
      @NonNull TextView statusText, @NonNull ConstraintLayout extensionLayout,
      @NonNull SmartTabLayout tabLayout, @NonNull AlphaImageView alphaIconOne,
      @NonNull AlphaImageView alphaIconTwo, @NonNull AlphaImageView alphaIconThree,
      @NonNull AlphaImageView alphaIconFour, @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout functionLayout, @NonNull ViewPager viewPager,
      @NonNull TN_SearchWebView webView) {
    this.rootView = rootView;
    this.alphaIconFour = alphaIconFour;
    this.alphaIconOne = alphaIconOne;
    this.alphaIconThree = alphaIconThree;
    this.alphaIconTwo = alphaIconTwo;
    this.alphaImageMiddle = alphaImageMiddle;
    this.alphaImageTop = alphaImageTop;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.relativeContainer = relativeContainer;
    this.resultsRecycler = resultsRecycler;
    this.searchEditText = searchEditText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.suggestionRecycler = suggestionRecycler;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.webView = webView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BroserConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent;
    // attaching is left to the addView call below.
    View root = inflater.inflate(2131493105, parent, false);
    // When attachToParent is true the root is added here, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs before the caller gets the object, so a layout that lacks any required child
    // fails at inflate time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentNewSearchLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed; the message built after the block relies on this.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the return. Reaching the
    // constructor call therefore means every lookup found a view.
    missingId: {
      id = 2131296495;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296528;
      AlphaImageView alphaImageTop = ViewBindings.findChildViewById(rootView, id);
      if (alphaImageTop == null) {
        break missingId;
      }

      id = 2131296603;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = 2131296604;
      ConstraintLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. If the root is some
      // other type, the cast throws ClassCastException once the four earlier lookups have
      // succeeded.
      BroserConstraintLayout contentLayout = (BroserConstraintLayout) rootView;

      // Example: if this lookup returns null, id still equals R.id.coordinator when the block is
      // left, so the exception names the coordinator view and not an earlier one.
      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131297009;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131297014;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131297215;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297222;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecycler == null) {
        break missingId;
      }

      id = 2131297223;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297228;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299078;
      RecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      id = 2131299155;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The error view is first found as a plain View and then wrapped here, so the field exposes
      // the included layout's typed views.
      WebviewLoadErrorLayoutBinding binderror = WebviewLoadErrorLayoutBinding.bind(errorLayout);

      id = 2131299360;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131299867;
      AlphaImageView alphaImageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (alphaImageMiddle == null) {
        break missingId;
      }

      id = 2131299869;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131300038;
      ConstraintLayout extensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (extensionLayout == null) {
        break missingId;
      }

      id = 2131300140;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131300387;
      AlphaImageView alphaIconOne = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconOne == null) {
        break missingId;
      }

      id = 2131300390;
      AlphaImageView alphaIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconTwo == null) {
        break missingId;
      }

      id = 2131300391;
      AlphaImageView alphaIconThree = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconThree == null) {
        break missingId;
      }

      id = 2131300392;
      AlphaImageView alphaIconFour = ViewBindings.findChildViewById(rootView, id);
      if (alphaIconFour == null) {
        break missingId;
      }

      id = 2131300393;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131300400;
      ConstraintLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      // This ID is read from an R class in a different package from the other lookups, but it is
      // still searched for under rootView like the rest.
      id = com.bytedance.pangrowthsdk.R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = 2131301264;
      TN_SearchWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and contentLayout are the same root object passed in separate positions. The
      // argument order must line up with the constructor parameters one for one.
      return new FragmentNewSearchLayoutBinding((BroserConstraintLayout) rootView, appBarLayout,
          alphaImageTop, divideLine, featureLayout, contentLayout, coordinatorLayout, searchEditText,
          logoImage, iconImage, resultsRecycler, titleText, subtitleText, suggestionRecycler,
          binderror, relativeContainer, alphaImageMiddle, statusText, extensionLayout, tabLayout, alphaIconOne,
          alphaIconTwo, alphaIconThree, alphaIconFour, labelText, functionLayout, viewpager, webView);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name, for example the coordinator's id entry if that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
