/*
 * Abstract binding base for a hotword card holding a FrameLayout container, an icon and a
 * TextView; the constructor also receives a second ImageView but keeps only these three.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotwordCardViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textView;

    public HotwordCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView icon, ImageView secondIcon, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.textView = textView;
    }

}
