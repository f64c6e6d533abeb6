/*
 * Abstract base holding the title view of a card's top row, set once from the subclass
 * constructor.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import android.widget.TextView;

/** The title row at the top of a card. */
public abstract class BaseCardTopBinding extends StaticViewBinding {
    @NonNull
    public final TextView title;

    public BaseCardTopBinding(Object bindingComponent, View root, int localFieldCount,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
