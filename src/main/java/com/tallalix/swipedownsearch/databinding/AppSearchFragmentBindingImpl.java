/*
 * Data binding implementation for app_search_fragment. The static table gives each view with an id
 * an index in the bindings array. mapBindings fills that array from the inflated root, and the
 * second constructor casts the entries into the fields of AppSearchFragmentBinding.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/** Binding for app_search_fragment: no variables, the views by id. */
public class AppSearchFragmentBindingImpl extends AppSearchFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is kept for the root LinearLayout, so the views with ids take 1 to 6.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.top_card, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.app_recycle_view, 5);
        sViewsWithIds.put(R.id.bottom_card, 6);
    }

    public AppSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AppSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the layout binds no observable variables. Each cast must match
        // the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchRecycleView) bindings[5]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then marks everything dirty
        // for the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
