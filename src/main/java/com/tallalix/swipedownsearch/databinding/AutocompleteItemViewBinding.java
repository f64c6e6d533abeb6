/*
 * Abstract base with the search icon and word views of one autocomplete row, set once from the
 * subclass constructor.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import android.widget.ImageView;
import android.widget.TextView;

/** One autocomplete word with its search icon. */
public abstract class AutocompleteItemViewBinding extends StaticViewBinding {
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView textView;

    public AutocompleteItemViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView searchIcon,
            TextView textView) {
        // The localFieldCount from the subclass goes straight to the parent.
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.textView = textView;
    }
}
