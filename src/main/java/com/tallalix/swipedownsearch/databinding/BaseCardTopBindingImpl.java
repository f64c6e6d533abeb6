/*
 * Fills BaseCardTopBinding from an inflated base_card_top. mapBindings puts the title at index 1
 * of the array, and the constructor casts it into the field.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for base_card_top: no variables, the views by id. */
public class BaseCardTopBindingImpl extends BaseCardTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 stays with the root LinearLayout.
        sViewsWithIds.put(R.id.title, 1);
    }

    public BaseCardTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root plus the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BaseCardTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the layout's title must be a TextView for the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding and marks it dirty.
        setRootTag(root);
        invalidateAll();
    }
}
