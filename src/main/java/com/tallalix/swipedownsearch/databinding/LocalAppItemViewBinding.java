/*
 * Holds the address image, icon image and name text of a local app item as final fields set once
 * by the constructor, after the parent has received the binding component, root and local field
 * count.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LocalAppItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addressImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;

    public LocalAppItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView addressImage, ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressImage = addressImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
