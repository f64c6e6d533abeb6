/*
 * Binds the Likeapp item layout: the static table gives the icon, text, button and button text ids
 * slots 1 to 4, mapBindings fills a five-slot array, and the constructor passes those views to the
 * parent and keeps the LinearLayout root from slot 0. With no variables or observed fields,
 * mDirtyFlags only marks a pending rebind, set to 0x1 by invalidateAll and cleared by
 * executeBindings, which updates no view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

public class LikeappItemViewBindingImpl extends LikeappItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // 相当于注解，为控件绑定R文件中的id
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.button, 3);
        viewsWithIds.put(R.id.button_text, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Instantiates a new Likeapp item view binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public LikeappItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public LikeappItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes button, button text, icon, text, so slots are read out of order: 3, 4,
        // 1, 2.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root is stored here.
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
            // True from invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
