/*
 * Abstract base for a message list item with an icon, the sender, the message text and a date. The
 * concrete class passes these in date, icon, text, user order, and the three text views are
 * exposed as fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView user;
    @NonNull
    public final TextView text;

    public SmsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , ImageView icon
        , TextView text
        , TextView user
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.user = user;
        this.text = text;
    }
}
