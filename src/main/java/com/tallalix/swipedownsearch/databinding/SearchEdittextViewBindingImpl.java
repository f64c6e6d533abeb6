/*
 * Binds a search bar whose root is a LinearLayout to four child views: images at search_edit_iv,
 * scan and setting, and the HintAnimEditText at search_edit. The short constructor lets
 * mapBindings fill a five-slot array, with the root in slot 0 and the children in the slots
 * sViewsWithIds gives them, and the long constructor casts those slots into the base class. One
 * dirty value tracks a pending rebind: invalidateAll sets it to 0x1, executeBindings resets it to
 * 0, and hasPendingBindings reads it, each under the instance lock.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public class SearchEdittextViewBindingImpl extends SearchEdittextViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The long constructor casts slots by these numbers, so renumbering an id means changing
        // its cast too.
        sViewsWithIds.put(R.id.search_edit_iv, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.setting, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SearchEdittextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one root slot plus the four mapped ids, so it must stay at least one more
        // than the largest number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchEdittextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.tallalix.swipedownsearch.hintanim.HintAnimEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty field starts as all ones, but this call narrows it to 0x1, so a new binding
        // has exactly one rebind pending.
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
