/*
 * Abstract binding base for a history row holding its delete ImageView and text TextView, which
 * the subclass passes in from slots 2 and 1.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView textView;

    public HistoryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView delete, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = delete;
        this.textView = text;
    }

}
