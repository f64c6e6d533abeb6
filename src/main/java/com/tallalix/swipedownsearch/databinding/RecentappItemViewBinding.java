/*
 * Wraps a ConstraintLayout as a ViewBinding; getRoot returns the public rootView field, which this
 * class never assigns or checks.
 */
package com.tallalix.swipedownsearch.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RecentappItemViewBinding implements ViewBinding {


    @NonNull
    public ConstraintLayout rootView;


    @NonNull
    @Override
    public ConstraintLayout getRoot() {

        return rootView;
    }
}
