/*
 * Minimal ViewBinding whose root is the public FrameLayout field rootLayout; getRoot returns that
 * field as it currently stands.
 */
package com.tallalix.swipedownsearch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchLibraryBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
