/*
 * Fills AppSearchItemBinding from an inflated app_search_item. mapBindings collects the views into
 * an array by the index table, and the second constructor casts them into the row's fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for app_search_item: no variables, the views by id. */
public class AppSearchItemBindingImpl extends AppSearchItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root LinearLayout; the views with ids take 1 to 4, in the order the
        // base constructor expects them.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.intro, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    public AppSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AppSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; each cast must match the view type declared in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
