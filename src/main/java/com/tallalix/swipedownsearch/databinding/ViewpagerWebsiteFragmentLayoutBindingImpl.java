/*
 * Binds the website pager layout and maps three id-tagged views plus the root into a four-slot
 * array. The root FrameLayout is also exposed as rootLayout. With no variables or observed fields,
 * the binding only tracks one dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

public class ViewpagerWebsiteFragmentLayoutBindingImpl extends ViewpagerWebsiteFragmentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indices match the constructor casts: auto view 1, card 2, WebView 3.
        sViewsWithIds.put(R.id.auto_view, 1);
        sViewsWithIds.put(R.id.webview_card, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    public ViewpagerWebsiteFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewpagerWebsiteFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so rootLayout and getRoot refer to the same FrameLayout.
        super(bindingComponent, root, 0
            , (com.tallalix.swipedownsearch.autowords.AutoCompleteView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[2]
            );
        // Clears the plain tag on rootLayout, which is the root; setRootTag then records this
        // binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flag to clean.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
