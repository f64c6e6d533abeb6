/*
 * The root here is a single TextView: getRoot returns the public, reassignable rootView field as
 * it stands.
 */
package com.android.droi.searchbox.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CpListItemDefaultLayoutBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
