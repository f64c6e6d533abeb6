/*
 * Builds the binding for the base_new_card layout, which has no variables. The static table maps
 * the title and list view ids to slots 1 and 2. The first constructor has mapBindings fill a
 * three-slot array from the inflated root, and the second constructor passes those slots to the
 * superclass as typed views.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for base_new_card: no variables, the views by id. */
public class BaseNewCardBindingImpl extends BaseNewCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public BaseNewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root BaseCardView, 1 is the title TextView and 2 is
        // the list LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BaseNewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        ((com.tallalix.swipedownsearch.newview.BaseCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
