/*
 * Builds the refresh layout binding by mapping the inflated views into a four-slot array and
 * taking each view from its slot by index. The static table assigns slots 1 to 3 to the header,
 * container and footer IDs, and slot 0 holds the root refresh layout. With no variables and no
 * observed fields, the rebind cycle only moves a dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.android.droi.searchbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.refresh4.FooterView;
import com.android.droi.searchbox.refresh4.HeaderView;
import com.pelnefen.game.fcm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentKsDoubleFeedBindingImpl extends FragmentKsDoubleFeedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set so the binding counts as pending even before the constructor's
   * invalidateAll replaces the value with 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry pairs a view ID with its slot in the bindings array; the slot numbers must match
    // the indexes cast in the three-argument constructor.
    sViewsWithIds.put(2131297206, 1);
    sViewsWithIds.put(com.pelnefen.game.fcm.R.id.container, 2);
    sViewsWithIds.put(com.android.droi.searchbox.R.id.footer, 3);
  }

  public FragmentKsDoubleFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the array size: three slots from the table plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentKsDoubleFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is cast to SmartRefreshLayout, so the layout root has to be a refresh layout or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FooterView) bindings[3], (HeaderView) bindings[1], (SmartRefreshLayout) bindings[0]
        );
    // Clears the tag that identified the root during mapping, before setRootTag stores this
    // binding on the root.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag updates from invalidateAll and executeBindings from interleaving when
    // they run on different threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means a rebind is still owed; after executeBindings resets the flag to
      // 0, this reports false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever schedules a rebind, which fits the zero
    // observed-field count passed to the base class.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because there are no variables to push into the
      // views.
      mDirtyFlags = 0;
    }
  }
}
