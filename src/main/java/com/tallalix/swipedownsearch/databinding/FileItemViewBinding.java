/*
 * Abstract binding base holding a file row's icon ImageView and text TextView, both non-null and
 * set once from views mapped by the subclass.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    public FileItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = icon;
        this.textView = text;
    }

}
