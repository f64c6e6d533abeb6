/*
 * Declares typed handles for a layout with a ContentView root and two included sub-layouts, each
 * backed by its own binding. A subclass supplies the concrete views and its count of observed
 * local fields, and the constructor stores them unchanged.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.newview.ContentView;

public abstract class SwipeSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeNewSearchContentViewFirstBinding searchContentViewFirst;

  @NonNull
  public final SwipeNewSearchContentViewSecondBinding searchContentViewSecond;

  @NonNull
  public final ContentView contentView;

  public SwipeSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeNewSearchContentViewFirstBinding searchContentViewFirst,
      SwipeNewSearchContentViewSecondBinding searchContentViewSecond,
      ContentView contentView) {
    // _localFieldCount sizes the base class's observer slots; the subclass passes 2, one for each
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContentViewFirst = searchContentViewFirst;
    this.searchContentViewSecond = searchContentViewSecond;
    this.contentView = contentView;
  }
}
