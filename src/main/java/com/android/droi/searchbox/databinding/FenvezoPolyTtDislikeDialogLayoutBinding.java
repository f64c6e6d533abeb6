/*
 * Wraps a LinearLayout as the ViewBinding root, held in a public reassignable rootView field that
 * getRoot returns when called.
 */
package com.android.droi.searchbox.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FenvezoPolyTtDislikeDialogLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
