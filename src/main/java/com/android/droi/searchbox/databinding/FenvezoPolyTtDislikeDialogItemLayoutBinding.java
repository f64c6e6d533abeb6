/*
 * Exposes a RelativeLayout as this binding's root: getRoot returns the public, non-final rootView
 * field as it stands at the call.
 */
package com.android.droi.searchbox.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FenvezoPolyTtDislikeDialogItemLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
