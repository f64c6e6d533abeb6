/*
 * Base binding for a layout made of a refresh layout, a header, a footer and a frame container; it
 * forwards the binding component, the root and the observed-field count to ViewDataBinding.
 */
package com.android.droi.searchbox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.refresh4.FooterView;
import com.android.droi.searchbox.refresh4.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentKsDoubleFeedBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentKsDoubleFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FooterView footer, HeaderView header,
      SmartRefreshLayout refreshLayout) {
    // The super call must come first, and only header and refreshLayout are stored afterwards;
    // container and footer are accepted but are not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.refreshLayout = refreshLayout;
  }
}
