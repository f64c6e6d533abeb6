/*
 * Looks up thirty views of one layout under a single ConstraintLayout root and keeps nineteen of
 * them as final fields for callers. inflate creates the layout detached, adds it to the parent
 * when asked, and hands the new root to bind. bind searches the root's descendants for each
 * required ID in a fixed order and, only once every lookup succeeds, passes all the views to the
 * constructor. The first missing view stops the search and raises an exception naming that ID's
 * resource, so a caller gets either a fully populated binding or no binding at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.pangrowthsdk.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it, and the other
   * fields all reference views found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * firstList and secondList are separate RecyclerViews with their own IDs, so each needs its own
   * adapter set by the caller.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView hotWordText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final TextView titleText;

  // Some of the views are only required to exist and are not kept.
  public FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull LinearLayout bottomLayout,
      @NonNull TextView textView1, @NonNull TextView countText, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ConstraintLayout topInfo,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull TextView hotWordText, @NonNull TextView menuText,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tabFourText,
      @NonNull TextView tabOneText, @NonNull TextView tabThreeText, @NonNull TextView textView4,
      @NonNull View divider, @NonNull TextView tabTwoText, @NonNull TextView titleText) {
    // Only the parameters copied here outlive the constructor; bottomLayout, topInfo, textView1 to
    // textView4, imageView2, imageView3, contentLayout and the three plain linear layouts are
    // dropped after serving as proof that they exist.
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.countText = countText;
    this.divider = divider;
    this.firstList = firstList;
    this.footerLayout = footerLayout;
    this.hotWordText = hotWordText;
    this.imageView1 = imageView1;
    this.imageView4 = imageView4;
    this.menuText = menuText;
    this.nameText = nameText;
    this.secondList = secondList;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tabFourText = tabFourText;
    this.tabOneText = tabOneText;
    this.tabThreeText = tabThreeText;
    this.tabTwoText = tabTwoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated hierarchy, which is what a fragment hands back as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the call return the new root itself; with attachment on
    // it would return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(2131493096, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the error path can name it.
    int id;
    // Every break jumps past the return at the end of this block straight to the exception below.
    missingId: {
      id = 2131296533;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the ID.
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131296726;
      // Example: if the banner pager is found but this view is not, the break leaves id at
      // 2131296726, the exception names that resource, and no later view is looked up.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296727;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296728;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131296729;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296733;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131296797;
      ConstraintLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = 2131296942;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296943;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297253;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297270;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297351;
      TextView hotWordText = ViewBindings.findChildViewById(rootView, id);
      if (hotWordText == null) {
        break missingId;
      }

      id = 2131297353;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = 2131297354;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297359;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297360;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Resolved through a named ID constant rather than a numeric literal, but checked exactly
      // like the others.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299073;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131299074;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131299107;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131299109;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299130;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131299151;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131299245;
      TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
      if (tabFourText == null) {
        break missingId;
      }

      id = 2131299249;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = 2131299304;
      TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = 2131299305;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131299710;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131300119;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = 2131300193;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirty lookups succeed, and it throws
      // ClassCastException if the root is some other view type.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, bannerPager, bottomLayout,
          textView1, countText, textView2, textView3, topInfo, imageView1, imageView2,
          imageView3, imageView4, hotWordText, menuText, nameText, statusText, subtitleText,
          linearLayout, firstList, secondList, footerLayout, contentLayout, linearLayout2,
          linearLayout3, tabFourText, tabOneText, tabThreeText, textView4, divider, tabTwoText,
          titleText);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what allows bind and inflate to promise a
    // non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
