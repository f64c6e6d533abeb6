/*
 * Abstract data-binding base for a settings row that holds a title text, a content text and a
 * SettingCustomSwitch. The concrete class supplies the views and the observed-field count, and
 * this constructor forwards that count to ViewDataBinding.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;

public abstract class SearchSettingsViewBinding extends ViewDataBinding {
    @NonNull
    public final SettingCustomSwitch switchButtonLock;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTitle;

    public SearchSettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SettingCustomSwitch switchButtonLock
        , TextView textContent
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButtonLock = switchButtonLock;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }
}
