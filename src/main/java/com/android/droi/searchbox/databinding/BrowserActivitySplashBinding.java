/*
 * Holds a RelativeLayout in a public, reassignable rootView field and returns it from getRoot as
 * the binding's root.
 */
package com.android.droi.searchbox.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BrowserActivitySplashBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
