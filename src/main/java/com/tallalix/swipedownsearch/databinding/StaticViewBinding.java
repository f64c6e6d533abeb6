/*
 * Gives variable-free bindings a minimal dirty-flag cycle. invalidateAll sets a flag and requests
 * a rebind, hasPendingBindings reports whether the flag is set, and executeBindings runs on the
 * rebind and only clears it.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** A binding with no variables: it only holds its views, so a rebind has nothing to do. */
public abstract class StaticViewBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so a new binding reports pending bindings until its first
     * executeBindings runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    protected StaticViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, even though it stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
