/*
 * Wraps a LinearLayout as a ViewBinding; getRoot returns the public rootView field, which nothing
 * in this class assigns.
 */
package com.tallalix.swipedownsearch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotwordLineLayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {

        return rootView;
    }

}
