/*
 * Binds the paste card layout: the static table gives the left text, text and more ids slots 1 to
 * 3, mapBindings fills a four-slot array, and the constructor hands slot 0, the CardView root, to
 * the parent as rootCard along with the other three views. No variables or observed fields exist,
 * so mDirtyFlags only marks a pending rebind between invalidateAll and executeBindings.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

public class PasteCardViewBindingImpl extends PasteCardViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // 与后面控件ID对应
        viewsWithIds.put(R.id.leftText, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.more, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Paste card view binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public PasteCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public PasteCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // Slots 1, 3, 0, 2 match the parent's order leftText, more, rootCard, text.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // rootCard was assigned by the parent constructor, so its tag can be cleared here.
        this.rootCard.setTag(null);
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
        // Any variableId is reported as set and nothing is stored.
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
