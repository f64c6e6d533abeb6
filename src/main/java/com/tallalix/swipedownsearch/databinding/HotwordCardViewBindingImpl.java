/*
 * Binds the hotword card layout: a static table gives four view ids slots 1 to 4, mapBindings
 * fills a five-slot array from the inflated root, and the constructor passes slots 4 down to 1 to
 * the parent and keeps slot 0 as the root card. There are no variables or observed fields, so the
 * dirty flags only mark a pending rebind: invalidateAll sets them and schedules one, and
 * executeBindings clears them without touching any view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

public class HotwordCardViewBindingImpl extends HotwordCardViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the indices the constructor reads from bindings.
        viewsWithIds.put(R.id.leftText, 1);
        viewsWithIds.put(R.id.ic_hotword_icon, 2);
        viewsWithIds.put(R.id.ic_back_icon, 3);
        viewsWithIds.put(R.id.content, 4);
    }
    @NonNull
    public final com.tallalix.swipedownsearch.newview.BaseCardView mboundView0;

    public HotwordCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public HotwordCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[0];
        // Clears the tag on the root card once it has been stored in this field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer, all bits set, has already run, so this leaves the flags at
        // 0x1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
