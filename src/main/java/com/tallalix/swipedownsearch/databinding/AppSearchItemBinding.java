/*
 * Abstract base that holds the four views of one app-store result row as final non-null fields.
 * The subclass constructor assigns them once through super.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import android.widget.ImageView;
import android.widget.TextView;

/** One app-store result: icon, name, size and downloads, and its button. */
public abstract class AppSearchItemBinding extends StaticViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView intro;
    @NonNull
    public final TextView actionButton;

    public AppSearchItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon,
            TextView title,
            TextView intro,
            TextView actionButton) {
        // The subclass supplies localFieldCount; the Impl passes 0 because the row binds no
        // variables.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.intro = intro;
        this.actionButton = actionButton;
    }
}
