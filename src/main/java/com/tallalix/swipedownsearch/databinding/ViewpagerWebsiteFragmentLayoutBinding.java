/*
 * Declares typed handles for a pager page that shows a website: a FrameLayout root, an
 * autocomplete view, a card and a WebView. A subclass supplies these views and its observed field
 * count, and the constructor stores them unchanged.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public abstract class ViewpagerWebsiteFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteView autoView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final BaseCardView webviewCard;

  public ViewpagerWebsiteFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteView autoView, FrameLayout rootLayout, WebView webview,
      BaseCardView webviewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoView = autoView;
    this.rootLayout = rootLayout;
    this.webview = webview;
    this.webviewCard = webviewCard;
  }
}
