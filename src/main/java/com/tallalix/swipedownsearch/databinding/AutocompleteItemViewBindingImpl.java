/*
 * Fills AutocompleteItemViewBinding from an inflated autocomplete_item_view. mapBindings places
 * the views in an array by the index table, and the second constructor casts them into the two
 * fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for autocomplete_item_view: no variables, the views by id. */
public class AutocompleteItemViewBindingImpl extends AutocompleteItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the icon is 1 and the text view is 2.
        sViewsWithIds.put(R.id.search_icon, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public AutocompleteItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: the root plus two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AutocompleteItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts must match the layout's view types.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Ties the root to this binding, then marks it dirty for the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
