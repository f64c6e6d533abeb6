/*
 * Abstract base for a settings list item with an icon and a text label; the constructor forwards
 * the root and field count to ViewDataBinding and exposes the label as text.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    public SettingsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
