/*
 * Wraps a FrameLayout as a ViewBinding; getRoot returns the public rootView field, which this
 * class never assigns.
 */
package com.tallalix.swipedownsearch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewsFragmentBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;


    @NonNull
    @Override
    public FrameLayout getRoot() {

        return rootView;
    }
}
