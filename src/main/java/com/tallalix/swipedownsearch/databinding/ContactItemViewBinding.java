/*
 * Abstract binding base that exposes the phone and SMS icons and the two text views of a contact
 * row as non-null fields, filled from the views the subclass constructor finds.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ImageView smsIcon;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView userName;

    /**
     * Arguments come in the order the subclass reads them out of its bindings slots.
     */
    public ContactItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, ImageView phone, ImageView sms, TextView text, TextView user) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneIcon = phone;
        this.smsIcon = sms;
        this.textView = text;
        this.userName = user;
    }

}
