/*
 * Abstract base holding a local-results card's title and the LinearLayout that rows are added to,
 * set once from the subclass constructor.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import android.widget.LinearLayout;
import android.widget.TextView;

/** A card of local results: its title and the list its rows go into. */
public abstract class BaseNewCardBinding extends StaticViewBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout list;

    public BaseNewCardBinding(Object bindingComponent, View root, int localFieldCount,
            TextView title,
            LinearLayout list) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        // Both are final, so the views stay fixed for the life of the binding.
        this.list = list;
    }
}
