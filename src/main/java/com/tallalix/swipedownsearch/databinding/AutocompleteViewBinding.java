/*
 * Abstract base exposing the single RecyclerView of the autocomplete list, assigned once from the
 * subclass constructor.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

/** The list of autocomplete words. */
public abstract class AutocompleteViewBinding extends StaticViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public AutocompleteViewBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        // localFieldCount passes through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
