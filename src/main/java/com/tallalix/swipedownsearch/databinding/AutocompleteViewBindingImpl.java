/*
 * Fills AutocompleteViewBinding from an inflated autocomplete_view. The index table sends the one
 * view with an id to slot 1, and the constructor casts it into recyclerView.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for autocomplete_view: no variables, the views by id. */
public class AutocompleteViewBindingImpl extends AutocompleteViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, a FrameLayout in this layout.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public AutocompleteViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AutocompleteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the cast fails if the layout's view is not a RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Links the root to this binding and requests the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
