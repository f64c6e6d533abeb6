/*
 * Wraps a LinearLayout in a public non-final rootView field, which getRoot returns as the root of
 * this binding.
 */
package com.android.droi.searchbox.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CpEmptyViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
