/*
 * Binds the local app item layout: the static table gives the icon, name and address ids slots 1
 * to 3, mapBindings fills a four-slot array, and the constructor passes those views to the parent
 * and keeps the ConstraintLayout root from slot 0. Having no variables or observed fields, it uses
 * mDirtyFlags only to mark a pending rebind.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

public class LocalAppItemViewBindingImpl extends LocalAppItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // 相当于注解，为控件绑定R文件中的id
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.name, 2);
        viewsWithIds.put(R.id.address, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1; executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Local app item view binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public LocalAppItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public LocalAppItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is address, icon, name, so slots 3, 1, 2 are read in that order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing it, since executeBindings updates no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
